/*
 * Draws the same layered dial as PercentDialView, but takes its center from the inherited centerX
 * and centerY and its sizes from its own public fields. The constructor sets none of unit, radius
 * or arcBounds. A caller must set them, along with the config whose colorHex onDraw reads, before
 * the first draw; arcBounds is used without a null check. The draw order is faint rings and outer
 * arcs, then seven dots, then a solid ring with long arcs and ticks, and last the base class's
 * frame, marks and pointer.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.dial.DialBaseView;
import app.geom.IconGeometry;
import graphics.ColorPaints;

/**
 * Dial drawn with rings, arc segments and a row of dots.
 */
public final class SpokeDialView extends DialBaseView {

    /**
     * strokeSize holds the x coordinate of the most recently placed dot, and angle holds its
     * angle. Both keep the last dot's values after a draw.
     */
    public float strokeSize;
    public int unit;
    public int radius;
    /**
     * innerRadius changes during each draw: radius - 4 * unit for the faint ring and dot
     * placement, then radius - 2 * unit for the solid ring.
     */
    public int innerRadius;
    public RectF arcBounds;
    public double angle;

    public SpokeDialView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        paint.setDither(true);
        // With unit 10 and radius 140, this is 100, so the dots are placed on radius 120.
        innerRadius = radius - 4 * unit;
        // The alpha digits are prepended to colorHex, so colorHex must be six hex digits for this
        // string to parse.
        paint.setColor(Color.parseColor("#80" + config.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        // This is integer division, so a unit below 5 gives a width of 0, which Paint draws as a
        // hairline.
        paint.setStrokeWidth(unit / 5);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        paint.setColor(Color.parseColor("#" + config.colorHex));
        paint.setStrokeWidth(unit);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, -45, 45, false, paint);
        canvas.drawArc(arcBounds, 10, 50, false, paint);
        canvas.drawArc(arcBounds, 120, 120, false, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(unit / 5);
        angle = 0;
        // Each dot's x and y come from ColorPaints.pointX and IconGeometry.pointY, using the same
        // angle, radius innerRadius + 2 * unit and the view center.
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        float strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = Math.PI;
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = Math.PI * 0.5000f;
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = 1.9198621771937625; // 110 degrees
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = 2.2689280275926285; // 130 degrees
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = 1.2217304763960306; // 70 degrees
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        angle = 0.8726646259971648; // 50 degrees
        strokeSize = (float) ColorPaints.pointX(angle, innerRadius + unit * 2, centerX);
        strokeSizeY = (float) IconGeometry.pointY(angle, innerRadius + unit * 2, centerY);
        canvas.drawCircle(strokeSize, strokeSizeY, unit / 5, paint);

        // With unit 10 this gives 120, which puts the solid ring on the dots' radius.
        innerRadius = radius - unit * 2;
        paint.setColor(Color.parseColor("#" + config.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // With the same numbers, arcRadius is 135 and the three long arcs sweep 100 degrees each,
        // 120 degrees apart.
        int arcRadius = innerRadius + unit * 3 / 2;
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, -90, 100, false, paint);
        canvas.drawArc(arcBounds, 30, 100, false, paint);
        canvas.drawArc(arcBounds, 150, 100, false, paint);

        paint.setStrokeWidth(unit * 3 / 2);
        // The short ticks lie on radius 130 with a 15-pixel stroke and span 10 degrees each.
        arcRadius = innerRadius + unit;
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 0, 10, false, paint);
        canvas.drawArc(arcBounds, 120, 10, false, paint);
        canvas.drawArc(arcBounds, 240, 10, false, paint);

        // These calls come after all the rings, so the base class's frame, marks and pointer paint
        // on top.
        drawFrame(canvas);
        drawMarks(canvas);
        drawPointer(canvas);
    }
}
