/*
 * Draws a date panel: an outlined frame with translucent panels in the accent colour, a black box
 * holding the day of the month, and text for the year, month and weekday placed along short paths.
 * The constructor precomputes fractions of the width and height (unit is width / 40) so that
 * onDraw only combines them. refreshDate formats the four strings from the current time and onDraw
 * reads them. onDraw reuses one Path and one Paint and switches the paint between stroke,
 * translucent fill and solid fill before each shape.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.colorview.ArcPainter;
import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import date.DateRefreshable;
import format.ConnectivityState;
import format.LocaleNames;
import format.ThemeConfig;
import gesture.SliderTouchListener;
import graphics.ColorPaints;

public final class DateView extends RelativeLayout implements DateRefreshable {
    public final int width, height, unit;
    public String colorKey = "";
    public static final int DEFAULT_PADDING = 0;
    public final int halfUnit, halfTripleUnit, halfWidth, thirdWidth,
                     sixthWidth, seventhWidth, fifthWidth, halfHeight,
                     thirdHeight, twelfthHeight, fifteenthHeight,
                     nineteenthHeight, twentyFifthHeight, thirtiethHeight,
                     fifthHeight, sixthHeight;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public String weekdayName = "", monthName = "",
                   dayOfMonth = "", yearText = "";
    public float touchStartX, touchStartY;
    public boolean attached = false;
    public Typeface typeface;
    public final Path drawPath;
    public Calendar calendar;

    public DateView(Context context, String colorKey, int width,
            int height, Typeface typeface) {
        super(context);
        this.width = width;
        this.height = height;
        // These are integer divisions. For width 800 and height 600: unit 20, halfUnit 10,
        // halfTripleUnit 30, sixthWidth 133, seventhWidth 114, thirdHeight 200, nineteenthHeight
        // 31, twentyFifthHeight 24. The examples below use these values.
        unit = width / 40;
        this.colorKey = colorKey;
        this.typeface = typeface;
        halfUnit = unit / 2;
        halfTripleUnit = 3 * unit / 2;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        sixthWidth = width / 6;
        seventhWidth = width / 7;
        fifthWidth = width / 5;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        twelfthHeight = height / 12;
        fifteenthHeight = height / 15;
        nineteenthHeight = height / 19;
        twentyFifthHeight = height / 25;
        thirtiethHeight = height / 30;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        drawPath = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(3 * unit - unit / 3f);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        setOnTouchListener(new SliderTouchListener(this, context, width, height, 2));
    }

    /**
     * Only the four strings are set here; nothing redraws the view, so the change appears on the
     * next onDraw.
     */
    public final void refreshDate() {
        Date now;
        LocaleNames names = ConnectivityState.names;
        now = Calendar.getInstance().getTime();
        ThemeConfig prefs = ThemeConfig.instance;
        if (prefs.getString(R.string.pref_key__language_code, "")
                .equals("en")) {
            // Weekday and month names are formatted with Locale.ENGLISH and then passed to
            // ConnectivityState.localizeDay or localizeMonth, so those helpers receive English
            // names whatever the device locale.
            weekdayName = ConnectivityState.localizeDay(
                new SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(now.getTime()));
        } else {
            weekdayName = ConnectivityState.localizeDay(
                new SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(now.getTime()));
        }
        // Day and year use the default locale, so the digits follow the device setting. "dd" pads
        // single digits, for example 05.
        dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault())
            .format(now.getTime());
        if (prefs.getString(R.string.pref_key__language_code, "")
                .equals("en")) {
            monthName = ConnectivityState.localizeMonth(
                new SimpleDateFormat("MMMM", Locale.ENGLISH)
                    .format(now.getTime()));
        } else {
            monthName = ConnectivityState.localizeMonth(
                new SimpleDateFormat("MMMM", Locale.ENGLISH)
                    .format(now.getTime()));
        }
        yearText = new SimpleDateFormat("yyyy", Locale.getDefault())
            .format(now.getTime());
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The task receives this view and the value 17 and runs 350 ms after attachment. attached
        // is set before posting and cleared before the superclass detaches.
        new Handler().postDelayed(new WidgetUpdateTask(this, 17), 350L);
    }

    @Override public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override public final void onDraw(Canvas canvas) {
        Paint paint;
        super.onDraw(canvas);
        paint = strokePaint;
        ColorPaints.applyColor(
            IconGeometry.stylePaint(paint, Paint.Style.STROKE, "#"),
            colorKey, paint);
        paint.setStrokeWidth(unit / 4f);
        Path path = drawPath;
        path.reset();
        // The main frame starts at (2 units, a quarter of the height minus a unit) and steps right
        // to sixthWidth. It drops to y 231 in the example, runs right, goes through
        // ArcPainter.lineToOffset down to the bottom line at y 576, crosses to x 0 and climbs back
        // to sixthWidth, so it strokes as one connected outline.
        path.moveTo(2 * unit, height / 4f - unit);
        path.lineTo(sixthWidth, height / 4f - unit);
        path.lineTo(sixthWidth, thirdHeight + nineteenthHeight);
        path.lineTo(width - sixthWidth - halfUnit,
            thirdHeight + nineteenthHeight);
        ArcPainter.lineToOffset(height, 10f, halfHeight, path, width);
        path.lineTo(width, height - twentyFifthHeight);
        path.lineTo(0, height - twentyFifthHeight);
        path.lineTo(0, thirdHeight + nineteenthHeight);
        path.lineTo(sixthWidth, thirdHeight + nineteenthHeight);
        canvas.drawPath(path, paint);
        path.reset();
        // The right-edge triangle goes from the edge at y 231 left to width - seventhWidth -
        // halfUnit (676), then down to (width, halfHeight + fifteenthHeight = 340), and back up
        // the edge.
        path.moveTo(width, thirdHeight + nineteenthHeight);
        path.lineTo(width - seventhWidth - halfUnit,
            thirdHeight + nineteenthHeight);
        path.lineTo(width, halfHeight + fifteenthHeight);
        path.lineTo(width, nineteenthHeight + thirdHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 4f);
        // The same triangle is drawn a second time, filled with the "#4D" prefix, so the panel
        // gets both an outline and a tinted interior. The fill lands over the inner half of the
        // stroke.
        ColorPaints.applyColor(
            IconGeometry.stylePaint(paint, Paint.Style.FILL, "#4D"),
            colorKey, paint);
        canvas.drawPath(path, paint);
        // After each fill pass the style and colour are reset to STROKE with the "#" prefix;
        // otherwise the next outline would come out filled and translucent.
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorKey, paint);
        paint.setStrokeWidth(unit / 4f);
        path.reset();
        // The bottom wedge runs along the bottom line from right to left, rises to the x returned
        // by ArcPathHelper.lineToNextX at height - sixthHeight - halfUnit (490), and returns to
        // the bottom-right corner.
        path.moveTo(width, height - twentyFifthHeight);
        path.lineTo(0, height - twentyFifthHeight);
        path.lineTo(ArcPathHelper.lineToNextX(path, 0,
            height - sixthHeight - halfUnit, width, seventhWidth, unit),
            height - sixthHeight - halfUnit);
        path.lineTo(width, height - twentyFifthHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.FILL);
        ColorPaints.applyColor(new StringBuilder("#4D"), colorKey, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorKey, paint);
        paint.setStrokeWidth(unit / 4f);
        path.reset();
        // This slanted band spans y halfHeight + thirtiethHeight (320) down to halfHeight + height
        // / 7 (about 385.7). It is closed back to its start, then stroked and filled like the
        // panels above.
        path.moveTo(this.thirdWidth - halfTripleUnit,
            thirtiethHeight + halfHeight);
        path.lineTo(width - seventhWidth + unit,
            thirtiethHeight + halfHeight);
        path.lineTo(width - width / 28f, height / 7f + halfHeight);
        path.lineTo(3 * unit + thirdWidth, height / 7f + halfHeight);
        path.lineTo(thirdWidth - halfTripleUnit,
            thirtiethHeight + halfHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.FILL);
        ColorPaints.applyColor(new StringBuilder("#4D"), colorKey, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorKey, paint);
        paint.setStrokeWidth(unit / 4f);
        path.reset();
        // The box for the day of the month lies between y thirdHeight + twelfthHeight (250) and
        // halfHeight + fifteenthHeight (340).
        path.moveTo(width / 25f + halfWidth,
            thirdHeight + twelfthHeight);
        path.lineTo(width - fifthWidth - (unit * 2) / 3f,
            thirdHeight + twelfthHeight);
        path.lineTo(width - width / 10f, halfHeight + fifteenthHeight);
        path.lineTo((width * 2) / 3f, halfHeight + fifteenthHeight);
        path.lineTo(width / 25f + halfWidth,
            thirdHeight + twelfthHeight);
        canvas.drawPath(path, paint);
        // The box is filled solid black after stroking, so it covers the shapes behind it before
        // the day digits are drawn on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        TextPaint tp = textPaint;
        tp.setTypeface(typeface);
        path.reset();
        tp.setTextSize(unit * 4);
        // The day digits are drawn at 4 units (80), centred between x width / 8 + halfWidth (500)
        // and width - fifthWidth (640), and lifted a fifth of a unit.
        path.moveTo(width / 8f + halfWidth, halfHeight + halfTripleUnit);
        path.lineTo(width - fifthWidth, halfHeight + halfTripleUnit);
        canvas.drawTextOnPath(dayOfMonth, path, 0, -unit / 5f, tp);
        path.reset();
        tp.setTextSize(height / 11f);
        // The year follows a path from thirdWidth + 3 units to the point ArcPainter.lineToOffset
        // adds. The halfUnit offsets push it along the path and below it.
        path.moveTo(this.thirdWidth + unit * 3, halfHeight + height / 9f);
        ArcPainter.lineToOffset(this.height, 9f, halfHeight, path,
            halfWidth + unit * 2);
        canvas.drawTextOnPath(yearText, path, halfUnit, halfUnit, tp);
        path.reset();
        tp.setTextSize(unit * 4 - halfUnit);
        // The month name sits at lower left, centred between x 0 and thirdWidth + 3 units (326),
        // one unit above height - fifthHeight.
        path.moveTo(0, this.height - fifthHeight);
        path.lineTo(3 * unit + thirdWidth, this.height - fifthHeight);
        canvas.drawTextOnPath(monthName, path, 0, -unit, tp);
        tp.setTextSize(unit * 3);
        path.reset();
        // The weekday follows a path from the left edge near the bottom through the segment
        // ArcPainter.lineToUpper adds, raised half a unit.
        path.moveTo(0, height - height / 16f);
        ArcPainter.lineToUpper(height, 16f, height, path, width * 2 / 3f);
        canvas.drawTextOnPath(weekdayName, path, 0, -unit / 2f, tp);
    }
}
