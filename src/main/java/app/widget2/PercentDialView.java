/*
 * Draws a layered dial in one color. The constructor takes its size, center, label position and
 * markOffset from the GaugeConfig, and fixes thickness and outerRadius. onDraw paints, in order,
 * two faint rings with three arcs on the outer one, seven small dots, a solid ring with three long
 * arcs and three short ticks, and then the base class's frame, marks and pointer. Every drawn size
 * is a multiple of thickness, so the dial scales with config.size. The fields innerRadius, markX
 * and angle are reset during each draw, so they keep only the values from the last step.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.dial.DialBaseView;
import format.GaugeConfig;
import app.geom.IconGeometry;
import graphics.ColorPaints;

/**
 * Dial with rings, arc segments and dots, centered on its own center point.
 */
public final class PercentDialView extends DialBaseView {
    public final int thickness;
    public final int outerRadius;
    public final RectF arcBounds;
    public final int dialCenterX;
    public final int dialCenterY;
    /**
     * innerRadius holds two values in one draw: outerRadius - 4 units for the faint ring and dots,
     * then outerRadius - 2 units for the solid ring.
     */
    public int innerRadius;
    public float markX;
    public double angle;

    public PercentDialView(Context context, GaugeConfig config) {
        super(context);
        this.config = config;
        initDial();
        int size = config.size;
        dialCenterX = dialCenterY = size / 2;
        ringWidth = config.thicknessPercent * size / 100 * 15 / 100;
        int inner = size - ringWidth;
        // labelHeightPercent 20 with size 300 gives labelHeight 60 and labelY 150 - 30 = 120.
        int labelHeight = size * config.labelHeightPercent / 100;
        labelX = dialCenterY - inner / 2;
        labelY = dialCenterY - labelHeight / 2;
        int gap = inner / 10;
        int tick = inner / 40;
        arcBounds = new RectF();
        size = config.size;
        // For size 300, thickness is 10 and outerRadius is 140.
        thickness = size / 30;
        outerRadius = dialCenterY - thickness;
        markOffset = size * config.markPercent / 100;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        paint.setDither(true);
        int unit = thickness;
        int radius = outerRadius;
        // With unit 10 and radius 140, innerRadius becomes 100 and the dots are placed on radius
        // 120.
        innerRadius = radius - unit * 4;
        // The two digits before the hex color form the alpha byte, so colorHex must have six
        // digits for this string to parse.
        paint.setColor(Color.parseColor("#80" + config.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        // This is integer division, so a unit below 5 gives width 0, which Paint draws as a
        // hairline.
        paint.setStrokeWidth(unit / 5);
        canvas.drawCircle(dialCenterX, dialCenterY, radius, paint);
        canvas.drawCircle(dialCenterX, dialCenterY, innerRadius, paint);

        paint.setColor(Color.parseColor("#" + config.colorHex));
        paint.setStrokeWidth(unit);
        arcBounds.set(dialCenterX - radius, dialCenterY - radius, dialCenterX + radius, dialCenterY + radius);
        // The angles run clockwise from the positive x axis. These three arcs cover -45 to 0, 10
        // to 60 and 120 to 240 degrees.
        canvas.drawArc(arcBounds, -45, 45, false, paint);
        canvas.drawArc(arcBounds, 10, 50, false, paint);
        canvas.drawArc(arcBounds, 120, 120, false, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(unit / 5);
        angle = 0;
        // Each dot's x and y come from ColorPaints.pointX and IconGeometry.pointY, using the same
        // angle and radius and the dial center, and each dot has radius unit / 5.
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        float markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = Math.PI;
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = Math.PI * 0.5000f;
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = 1.9198621771937625; // 110 degrees
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = 2.2689280275926285; // 130 degrees
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = 1.2217304763960306; // 70 degrees
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        angle = 0.8726646259971648; // 50 degrees
        markX = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, dialCenterX);
        markY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, dialCenterY);
        canvas.drawCircle(markX, markY, unit / 5, paint);

        // With unit 10 this gives 120, the same radius the dots were placed on.
        innerRadius = radius - unit * 2;
        paint.setColor(Color.parseColor("#" + config.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        canvas.drawCircle(dialCenterX, dialCenterY, innerRadius, paint);
        // The long arcs sit on radius 135 and sweep 100 degrees each, starting 120 degrees apart
        // at -90, 30 and 150.
        radius = innerRadius + unit * 3 / 2;
        arcBounds.set(dialCenterX - radius, dialCenterY - radius, dialCenterX + radius, dialCenterY + radius);
        canvas.drawArc(arcBounds, -90, 100, false, paint);
        canvas.drawArc(arcBounds, 30, 100, false, paint);
        canvas.drawArc(arcBounds, 150, 100, false, paint);

        // The ticks use a 15-pixel stroke on radius 130 and span 10 degrees each, one every 120
        // degrees.
        paint.setStrokeWidth(unit * 3 / 2);
        radius = innerRadius + unit;
        arcBounds.set(dialCenterX - radius, dialCenterY - radius, dialCenterX + radius, dialCenterY + radius);
        canvas.drawArc(arcBounds, 0, 10, false, paint);
        canvas.drawArc(arcBounds, 120, 10, false, paint);
        canvas.drawArc(arcBounds, 240, 10, false, paint);

        // These calls come last, so the base class's frame, marks and pointer paint over the
        // rings.
        drawFrame(canvas);
        drawMarks(canvas);
        drawPointer(canvas);
    }
}
