/*
 * Draws a gauge from a GaugeConfig. The constructor fills the inherited config and layout fields
 * after initDial. onDraw paints a lower half-ring, a full inner circle and two end dots in the
 * config color, then calls drawFrame, drawMarks and drawPointer, so those draw on top.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.dial.DialBaseView;
import format.GaugeConfig;

public final class GaugeView extends DialBaseView {
    public final RectF arcBounds;
    public final int thickness;
    public final int arcRadius;

    public GaugeView(Context context, GaugeConfig config) {
        super(context);
        this.config = config;
        initDial();
        int size = config.size;
        centerX = centerY = size / 2;
        // The integer steps truncate in turn: thicknessPercent 50 and size 300 give 150 * 15 / 100
        // = 22, innerSize 278 and labelX = labelY = 150 - 139 = 11.
        ringWidth = config.thicknessPercent * size / 100 * 15 / 100;
        innerSize = size - ringWidth;
        labelY = labelX = centerX - innerSize / 2;
        int gap = innerSize / 10;
        int tick = innerSize / 40;
        arcBounds = new RectF();
        // For size 300, thickness is 10, arcRadius 140 and the inner circle radius 150 - 30 = 120.
        // The end dots at x 10 and 290 sit on the half-ring's ends.
        thickness = config.size / 30;
        arcRadius = centerX - thickness;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#" + config.colorHex));

        // Alt shapes - ring arcs
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness / 2f);
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        canvas.drawCircle(centerX, centerY, centerX - thickness * 3, paint);

        // End dots
        paint.setStrokeWidth(thickness / 4f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(thickness, centerY, thickness, paint);
        canvas.drawCircle(config.size - thickness, centerY, thickness, paint);

        drawFrame(canvas);
        drawMarks(canvas);
        drawPointer(canvas);
    }
}
