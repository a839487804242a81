/*
 * Draws an analog clock face whose every dimension comes from one size value. The constructor
 * derives the measurements and installs ClockTouchHandler, and onAttachedToWindow starts a
 * WidgetUpdateTask bound to this view. Each onDraw reads the current time through
 * getSecondsInDegree, then paints the face, tick marks, three hands and a dashed arc in colorHex.
 * The public pivot, tip and angle fields are scratch values that onDraw overwrites on every pass.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.ui.Styleable;
import graphics.ColorPaints;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockView extends RelativeLayout implements Styleable {
    public final int radius;
    public float pivotX;
    public float pivotY;
    public final int hourOffset;
    public final int minuteOffset;
    public final int secondOffset;
    public final int hourTail;
    public final int minuteTail;
    public final int secondTail;
    public final RectF arcRect;
    public final DashPathEffect dashEffect;
    public float[] angles;
    public final int strokeWidth;
    public double angleRadians;
    public float touchX;
    public float tipX;
    public final int arcRadius;
    public Handler handler;
    public WidgetUpdateTask ticker;
    public final int centerX;
    public final int centerY;
    public final int unit;
    public final Paint paint;
    public String colorHex = "";
    public final SimpleDateFormat secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
    public final SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
    public final SimpleDateFormat hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    public boolean detached = false;
    public boolean attached = false;

    /**
     * With size 300: strokeWidth 7, unit 10, offsets 40, 50 and 70, radius 145, tails 24, 20 and
     * 29, centre 150 and arcRadius 120. Integer division truncates, so a size below 30 gives unit
     * 0 and collapses the ticks and hub to nothing.
     */
    public ClockView(Context context, String colorHex, int size) {
        super(context);
        this.colorHex = colorHex;
        strokeWidth = size / 40;
        unit = size / 30;
        hourOffset = unit * 4;
        minuteOffset = unit * 5;
        secondOffset = unit * 7;
        radius = size / 2 - unit / 2;
        hourTail = radius / 6;
        minuteTail = radius / 7;
        secondTail = radius / 5;
        centerX = size / 2;
        centerY = centerX;
        arcRadius = centerY - unit * 3;
        arcRect = new RectF();
        dashEffect = new DashPathEffect(new float[]{2, 3}, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOnTouchListener(new ClockTouchHandler(this, context, size,context));
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        // Invalidates only while attached; a colour set earlier is simply used by the first draw.
        if (attached) invalidate();
    }

    /**
     * The face draws no text, so there is no typeface to apply.
     */
    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refresh() {
    }

    /**
     * Returns seconds, minutes and hours as clockwise degrees from twelve. Seconds get 6 each;
     * minutes get 6 each plus 0.1 per second; hours get 30 each plus 0.5 per minute. At 03:20:30
     * this gives 180, 123 and 100. The "hh" pattern runs 01 to 12, so twelve o'clock gives 360 or
     * more, which draws the same as 0.
     */
    public float[] getSecondsInDegree() {
        // All three values are read from one Date, so they cannot straddle a tick.
        Date time = Calendar.getInstance().getTime();
        int iSecond = Integer.parseInt(secondFormat.format(time));
        int iMinute = Integer.parseInt(minuteFormat.format(time));
        int iHour = Integer.parseInt(hourFormat.format(time));
        return new float[]{iSecond * 6, iMinute * 6 + iSecond * 0.1f, iHour * 30 + iMinute * 0.5f};
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        // attached is set before the ticker first runs, so setColorHex can invalidate from this
        // point on.
        attached = true;
        // Each attach creates a new handler and ticker, and the ticker's run() is called directly
        // here once to start it.
        handler = new Handler();
        ticker = new WidgetUpdateTask(this, 14);
        ticker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        attached = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth / 2f);
        // Face disk, 1.5 units inside radius: 130 px for size 300.
        canvas.drawCircle(centerX, centerY, radius - unit - unit / 2f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth / 2f);
        // Eight tick lines in pairs, one unit either side of each axis, running from 2 to 5 units
        // in from the edge. centerX * 2 and centerY * 2 equal size when size is even.
        canvas.drawLine(centerX - unit, unit * 2f, centerX - unit, unit * 5f, paint);
        canvas.drawLine(centerX + unit, unit * 2f, centerX + unit, unit * 5f, paint);
        canvas.drawLine(centerX - unit, centerY * 2f - unit * 2, centerX - unit, centerY * 2f - unit * 5, paint);
        canvas.drawLine(centerX + unit, centerY * 2f - unit * 2, centerX + unit, centerY * 2f - unit * 5, paint);
        canvas.drawLine(unit * 2f, centerY + unit, unit * 5f, centerY + unit, paint);
        canvas.drawLine(unit * 2f, centerY - unit, unit * 5f, centerY - unit, paint);
        canvas.drawLine(centerX * 2f - unit * 2, centerY + unit, centerX * 2f - unit * 5, centerY + unit, paint);
        canvas.drawLine(centerX * 2f - unit * 2, centerY - unit, centerX * 2f - unit * 5, centerY - unit, paint);

        angles = getSecondsInDegree();
        paint.setStrokeWidth(strokeWidth * 2 + strokeWidth / 2f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Black hub of radius unit, which the hands are drawn over.
        canvas.drawCircle(centerX, centerY, unit, paint);

        paint.setStrokeWidth(6.0f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        //------------------------------------------------------------------------------------------first
        angleRadians = (180.0f - angles[2]) * Math.PI / 180.0;
        // Each hand's angle becomes (180 − degrees) in radians, and its tip is the centre plus
        // (sin, cos) times its length. At 0 degrees that is sin 0, cos −1, a tip straight up; 90
        // gives a tip to the right, so the hands turn clockwise on screen. This hand uses
        // angles[2], the hour value, with secondOffset, so at size 300 its tip is 145 − 70 = 75 px
        // out, the shortest of the three.
        pivotX = centerX;
        pivotY = centerY;
        tipX = (float) (centerX + Math.sin(angleRadians) * (radius - secondOffset));
        float tipY = (float) (centerY + Math.cos(angleRadians) * (radius - secondOffset));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        angleRadians = (180.0f - angles[2]) * Math.PI / 180.0;
        // The tail points the opposite way by subtracting the same sin and cos, and is secondTail
        // long.
        tipX = (float) (centerX - Math.sin(angleRadians) * secondTail);
        tipY = (float) (centerY - Math.cos(angleRadians) * secondTail);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        //-------------------------------------------------------------------------------------------second
        paint.setStrokeWidth(4.0f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // angles[1], the minute value, uses minuteOffset: 95 px long at size 300, drawn 4 px wide.
        angleRadians = (180.0f - angles[1]) * Math.PI / 180.0;
        tipX = (float) (centerX + Math.sin(angleRadians) * (radius - minuteOffset));
        tipY = (float) (centerY + Math.cos(angleRadians) * (radius - minuteOffset));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        angleRadians = (180.0f - angles[1]) * Math.PI / 180.0;
        tipX = (float) (centerX - Math.sin(angleRadians) * minuteTail);
        tipY = (float) (centerY - Math.cos(angleRadians) * minuteTail);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        //-----------------------------------------------------------------------------------------third
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // angles[0], the seconds value, uses hourOffset: 105 px long at size 300, the longest and
        // thinnest hand.
        angleRadians = (180.0f - angles[0]) * Math.PI / 180.0;
        tipX = (float) (centerX + Math.sin(angleRadians) * (radius - hourOffset));
        tipY = (float) (centerY + Math.cos(angleRadians) * (radius - hourOffset));
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);
        angleRadians = (180.0f - angles[0]) * Math.PI / 180.0;
        tipX = (float) (centerX - Math.sin(angleRadians) * hourTail);
        tipY = (float) (centerY - Math.cos(angleRadians) * hourTail);
        canvas.drawLine(pivotX, pivotY, tipX, tipY, paint);

        paint.setStrokeWidth(unit / 2f);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);
        // Outer ring one unit inside the edge, half a unit wide.
        canvas.drawCircle(centerX, centerY, centerX - unit, paint);
        // Dashes of 2 px with 3 px gaps; the effect is created once in the constructor.
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(unit * 3 / 2f);
        // The arc bounds are rebuilt each frame in the reused RectF.
        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // Android measures arc angles from three o'clock, so −90.5 starts just before twelve. The
        // sweep equals the seconds angle, so at 30 seconds the dashed arc covers half the circle.
        canvas.drawArc(arcRect, -90.5f, angles[0], false, paint);
        // Clears the dash effect; without this the next frame's face, ticks and hands would be
        // drawn dashed. reset() also clears anti-aliasing, so it is set again.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
