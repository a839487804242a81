/*
 * Draws three stacked bars, each an outlined shape with a curved right end and a translucent fill,
 * and writes one line of white status text on each: wifi, Bluetooth and airplane mode, shown as
 * label, colon, then on or off. updateLabels builds those strings from ConnectivityState and the
 * default BluetoothAdapter and ellipsizes them to three quarters of the width. onDraw only paints
 * whatever strings are stored at the time. When attached, the view posts a ToggleUpdateTask to run
 * 350 ms later, and touches go to the TouchHandler set in the constructor.
 */
package app.widget;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.R;

import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import app.refresh.Refreshable;
import app.touch.TouchHandler;
import format.ConnectivityState;
import graphics.ColorPaints;

public final class ToggleStatusView extends RelativeLayout implements Refreshable {
    /**
     * Passed as both the horizontal and vertical offset to drawTextOnPath, so each text starts at
     * its baseline path's start point.
     */
    public static final int ZERO = 0;
    public final Context context;
    /**
     * width / 40 in integer division; width 400 gives unit 10, halfUnit 5, thirdUnit 3, tripleUnit
     * 30 and quadUnit 40.
     */
    public final int unit;
    public final int width;
    public final int halfUnit;
    public final int thirdUnit;
    public final int tripleUnit;
    public final int twoThirdsWidth;
    public final int thirdHeight;
    public final int quarterHeight;
    public final int tenthHeight;
    public final int sixthHeight;
    /**
     * Vertical step between rows, quarterHeight + height / 13. Height 390 gives 97 + 30 = 127, so
     * with tenthHeight 39 and thirdHeight 130 the rows span 39 to 130, 166 to 257 and 293 to 384.
     */
    public final int rowOffset;
    public final int quadUnit;
    public final Path path;
    public final Paint paint;
    public final TextPaint textPaint;
    /**
     * Hex digits without the '#'; each use prepends "#" or an alpha prefix.
     */
    public String colorHex = "";
    /**
     * Set by updateLabels and empty until it runs, so before then onDraw writes only the leading
     * space.
     */
    public String wifiText = "";
    public String bluetoothText = "";
    public String flightText = "";
    public Typeface typeface;
    /**
     * Localized words loaded once in the constructor and joined by updateLabels.
     */
    public String bluetoothLabel = "";
    public String wifiLabel = "";
    public String flightLabel = "";
    public String onLabel = "";
    public String offLabel = "";
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public boolean attached = false;

    public ToggleStatusView(
        int width,
        int height,
        Context context,
        Typeface typeface,
        String colorHex
    ) {
        super(context);
        this.context = context;
        this.unit = width / 40;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = width;
        this.halfUnit = unit / 2;
        this.thirdUnit = unit / 3;
        this.tripleUnit = unit * 3;
        this.twoThirdsWidth = width * 2 / 3;
        this.thirdHeight = height / 3;
        this.quarterHeight = height / 4;
        this.sixthHeight = height / 6;
        this.tenthHeight = height / 10;
        this.rowOffset = quarterHeight + height / 13;
        this.quadUnit = unit * 4;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starting stroke setup; onDraw sets style, color, width, dither and cap again because its
        // fill passes change them.
        ArcPathHelper.applyStyleColor(paint, Paint.Style.STROKE,"#",colorHex);
        paint.setStrokeWidth(unit / 4.0f);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(typeface);
        // Starts at tripleUnit - thirdUnit, 27 with unit 10. onDraw raises it to unit * 7 / 2, 35,
        // and updateLabels measures with whichever size the paint holds when it runs.
        this.textPaint.setTextSize(tripleUnit - thirdUnit);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.onLabel = context.getResources().getString(R.string.on);
        this.offLabel = context.getResources().getString(R.string.off);
        this.wifiLabel = context.getResources().getString(R.string.wifi);
        this.bluetoothLabel = context.getResources().getString(R.string.bluetooth);
        this.flightLabel = context.getResources().getString(R.string.flightMode);
        // The TouchHandler is given this view, the context and 2.
        setOnTouchListener(new TouchHandler(this, context, 2));
    }

    public final void updateLabels() {
        if (ConnectivityState.isWifiEnabled()) {
            wifiText = wifiLabel + " : " + onLabel;
        } else {
            wifiText = wifiLabel + " : " + offLabel;
        }
        String text = wifiText;
        TextPaint textPaint = this.textPaint;
        // width * 3 is computed as an int before the float division, so width 400 gives 300.0.
        float maxWidth = width * 3 / 4.0f;
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        wifiText = (String) TextUtils.ellipsize(text, textPaint, maxWidth, truncateAt);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and that case is shown as
        // off.
        if (adapter != null && adapter.isEnabled()) {
            bluetoothText = bluetoothLabel + " : " + onLabel;
        } else {
            bluetoothText = bluetoothLabel + " : " + offLabel;
        }
        bluetoothText = (String) TextUtils.ellipsize(bluetoothText, textPaint, maxWidth, truncateAt);
        if (ConnectivityState.isAirplaneModeOn()) {
            flightText = flightLabel + " : " + onLabel;
        } else {
            flightText = flightLabel + " : " + offLabel;
        }
        flightText = (String) TextUtils.ellipsize(flightText, textPaint, maxWidth, truncateAt);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // A Handler built with no arguments binds to the calling thread's looper, which here is
        // the UI thread running the attach callback. ToggleUpdateTask is given this view and 17.
        new Handler().postDelayed(new ToggleUpdateTask(this, 17), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // The stroke color is reapplied at the start of every pass because each row's fill leaves
        // a translucent color in the paint.
        ColorPaints.applyColor(IconGeometry.stylePaint(paint, Paint.Style.STROKE, "#"),colorHex,paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        Path path = this.path;
        // First row: outline, then translucent fill
        path.reset();
        path.moveTo((float) thirdUnit, (float) tenthHeight);
        path.lineTo((float) twoThirdsWidth, (float) tenthHeight);
        // The right end bulges outward: with width 400 the top edge ends at x 266, the control
        // point sits tripleUnit further right at 296, and the curve returns to x 266 on
        // thirdHeight.
        path.quadTo((float) (twoThirdsWidth + tripleUnit), (float) (sixthHeight + unit), (float) twoThirdsWidth, (float) thirdHeight);
        path.lineTo((float) thirdUnit, (float) thirdHeight);
        path.close();
        canvas.drawPath(path,paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        // stylePaint gets FILL and the "#4D" prefix, and colorHex is appended so the pair sits in
        // the alpha position. The same closed path that was just stroked is then filled.
        paint.setColor(Color.parseColor(IconGeometry.stylePaint(paint, Paint.Style.FILL, "#4D").append(colorHex).toString()));
        paint.setDither(false);
        canvas.drawPath(path, paint);
        // Second row, a little wider
        path.reset();
        path.moveTo((float) thirdUnit, (float) (tenthHeight + rowOffset));
        // Right edge pushed quadUnit past the first row, and the third row adds 2 * quadUnit, so
        // with unit 10 the straight edges end at 266, 306 and 346.
        path.lineTo((float) (twoThirdsWidth + quadUnit), (float) (tenthHeight + rowOffset));
        path.quadTo((float) (twoThirdsWidth + tripleUnit + quadUnit), (float) (sixthHeight + unit + rowOffset), (float) (twoThirdsWidth + quadUnit), (float) (thirdHeight + rowOffset));
        path.lineTo((float) thirdUnit, (float) (thirdHeight + rowOffset));
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"),colorHex,paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorHex));
        paint.setDither(false);
        canvas.drawPath(path, paint);
        // Third row, wider again
        path.reset();
        path.moveTo((float) thirdUnit, (float) (tenthHeight + rowOffset * 2));
        path.lineTo((float) (twoThirdsWidth + quadUnit * 2), (float) (tenthHeight + rowOffset * 2));
        path.quadTo((float) (twoThirdsWidth + tripleUnit + quadUnit * 2), (float) (sixthHeight + unit + rowOffset * 2), (float) (twoThirdsWidth + quadUnit * 2), (float) (thirdHeight + rowOffset * 2));
        path.lineTo((float) thirdUnit, (float) (thirdHeight + rowOffset * 2));
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"),colorHex,paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth((float) unit / 4.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorHex));
        paint.setDither(false);
        canvas.drawPath(path, paint);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        path.reset();
        textPaint.setTextSize((float) unit * 7 / 2.0f);
        // Each text baseline is a straight path at quarterHeight plus the row offset, inside its
        // bar, ending where that bar's straight top edge ends.
        path.moveTo((float) halfUnit, (float) quarterHeight);
        path.lineTo((float) twoThirdsWidth, (float) quarterHeight);
        // The leading space pads the text away from the start of the path.
        canvas.drawTextOnPath(" " + wifiText, path, ZERO, ZERO, textPaint);
        path.reset();
        path.moveTo((float) halfUnit, (float) quarterHeight + rowOffset);
        path.lineTo((float) twoThirdsWidth + quadUnit, (float) quarterHeight + rowOffset);
        canvas.drawTextOnPath(" " + bluetoothText, path, ZERO, ZERO, textPaint);
        path.reset();
        path.moveTo((float) halfUnit, (float) quarterHeight + rowOffset * 2);
        path.lineTo((float) twoThirdsWidth + quadUnit * 2, (float) quarterHeight + rowOffset * 2);
        canvas.drawTextOnPath(" " + flightText, path, ZERO, ZERO, textPaint);
    }
}
