/*
 * Draws a fixed ring figure in the launcher's theme color inside a given rectangle: two thin
 * circles, three thick arcs and seven small dots on an inner track, then a thicker circle with two
 * sets of arcs just outside it. Every size is a multiple of unit, one fortieth of the rectangle's
 * width, so the figure scales with its bounds. drawSpinner recomputes the public geometry fields
 * on each call and leaves them holding its last values. It also changes the caller's Paint style,
 * width, dither and color and does not restore them.
 */
package app.theme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.geom.IconGeometry;
import com.lwsipl.visionarylauncher2.Launcher;
import graphics.ColorPaints;

public abstract class SpinnerView extends View {
    public float radius;
    /**
     * Reused for every arc so drawing allocates no rectangle; its contents are replaced before
     * each group of arcs.
     */
    public final RectF arcBounds;
    public double angle;
    public float strokeRatio;
    /**
     * One fortieth of the bounds width; for a 200-pixel-wide rect it is 5, giving radius 100,
     * first inner radius 80 and a dot track at 90.
     */
    public float unit;
    public float diameter;
    public float centerX;
    public float centerY;
    public float innerRadius;
    public float dotX;

    public SpinnerView(Launcher context) {
        super(context);
        this.strokeRatio = 0.35f;
        this.arcBounds = new RectF();
    }

    public final void drawSpinner(Canvas canvas, Paint paint, RectF bounds) {
        // Compute proportions
        this.diameter = bounds.width();
        this.unit = this.diameter / 40.0f;
        this.centerX = bounds.centerX();
        this.centerY = bounds.centerY();
        this.radius = this.diameter / 2.0f;

        // First rings: two thin circles, arc segments and dots
        paint.setDither(true);
        this.innerRadius = this.radius - this.unit * 4.0f;
        // The half-drawn circles get the theme color with the prefix #80, while the arcs below get
        // it with a plain #.
        ColorPaints.applyColor(new StringBuilder("#80"), Launcher.config.themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Outline circles are a fifth of a unit wide; the arcs that follow use a full unit.
        paint.setStrokeWidth(this.unit / 5.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, paint);
        ColorPaints.applyColor(new StringBuilder("#"), Launcher.config.themeColor, paint);
        paint.setStrokeWidth(this.unit);
        // The oval matches the outer circle, so these thick arcs are centered on its outline.
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // Canvas arc angles are degrees measured clockwise from the positive x axis: this arc
        // spans -45 to 0, the next 10 to 60, and the third 120 to 240.
        canvas.drawArc(this.arcBounds, -45.0f, 45.0f, false, paint);
        canvas.drawArc(this.arcBounds, 10.0f, 50.0f, false, paint);
        canvas.drawArc(this.arcBounds, 120.0f, 120.0f, false, paint);
        // Dots are filled and stroked, so each comes out slightly larger than its nominal radius
        // of a fifth of a unit.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.unit / 5.0f);
        float dotY;
        // Each dot sits at a fixed angle on a track two units outside the inner circle, 90 pixels
        // from center in the 200-pixel example. The seven angles are 0, pi, pi/2 and four values
        // between 0.8 and 2.3. x goes through the field dotX, y through a local.
        this.angle = 0.0d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 3.141592653589793d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 1.5707963267948966d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 1.9198621771937625d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 2.2689280275926285d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 1.2217304763960306d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);
        this.angle = 0.8726646259971648d;
        this.dotX = (float) ColorPaints.pointX(this.angle, this.innerRadius + this.unit * 2.0f, this.centerX);
        dotY = (float) IconGeometry.pointY(this.angle, this.innerRadius + this.unit * 2.0f, this.centerY);
        canvas.drawCircle(this.dotX, dotY, this.unit / 5.0f, paint);

        // Second ring: solid circle with colored arc segments
        this.innerRadius = this.radius - this.unit * 2.0f;
        paint.setColor(Color.parseColor("#" + Launcher.config.themeColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit / 2.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, paint);
        // These thin arcs lie one and a half units outside the ring, radius 97.5 in the example,
        // drawn with the same half-unit stroke.
        float arcOffset = this.unit * 3.0f / 2.0f;
        this.arcBounds.set((this.centerX - this.innerRadius) - arcOffset, (this.centerY - this.innerRadius) - arcOffset, this.centerX + this.innerRadius + arcOffset, this.centerY + this.innerRadius + arcOffset);
        canvas.drawArc(this.arcBounds, -90.0f, 100.0f, false, paint);
        canvas.drawArc(this.arcBounds, 30.0f, 100.0f, false, paint);
        canvas.drawArc(this.arcBounds, 150.0f, 100.0f, false, paint);
        // Ten-degree ticks at 0, 120 and 240 sit one unit outside the ring, stroked 1.5 units
        // wide, which is 7.5 pixels when unit is 5.
        paint.setStrokeWidth((this.unit * 3.0f) / 2.0f);
        this.arcBounds.set((this.centerX - this.innerRadius) - this.unit, (this.centerY - this.innerRadius) - this.unit, this.centerX + this.innerRadius + this.unit, this.centerY + this.innerRadius + this.unit);
        canvas.drawArc(this.arcBounds, 0.0f, 10.0f, false, paint);
        canvas.drawArc(this.arcBounds, 120.0f, 10.0f, false, paint);
        canvas.drawArc(this.arcBounds, 240.0f, 10.0f, false, paint);
    }
}
