package app.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.geom.IconGeometry;
import format.GaugeConfig;
import graphics.ColorPaints;

/**
 * Dial with a ring frame, twelve tick marks and a pointer, drawn over the subclass's decoration
 * in the order frame, marks, pointer: the frame sets the colour the other two use.
 */
public abstract class DialBaseView extends View {
    public GaugeConfig config;
    public final Paint paint;
    public int centerX;
    public int centerY;
    /** Stroke width of the frame ring. */
    public int ringWidth;
    /** Diameter of the frame ring's centre line. */
    public int innerSize;
    /** Top-left corner of the label area, for the caller that places the label. */
    public int labelX;
    public int labelY;
    /** Gap between the ring's inner edge and the outer ends of the marks. */
    public int markOffset;

    public DialBaseView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Centres the dial in a config.size square. The ring is thicknessPercent of 15% of the size wide
     * and its outer edge meets the square's edge.
     */
    public void initDial() {
        centerX = centerY = config.size / 2;
        ringWidth = config.thicknessPercent * config.size / 100 * 15 / 100;
        innerSize = config.size - ringWidth;
    }

    public void drawFrame(Canvas canvas) {
        paint.setColor(Color.parseColor("#" + config.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        canvas.drawCircle(centerX, centerY, innerSize / 2f, paint);
    }

    /** One mark every 30°, innerSize / 10 long and innerSize / 40 wide. */
    public void drawMarks(Canvas canvas) {
        float outer = (innerSize - ringWidth) / 2f - markOffset;
        float inner = outer - innerSize / 10;
        paint.setStrokeWidth(innerSize / 40);
        for (int degrees = 0; degrees < 360; degrees += 30) {
            double angle = Math.toRadians(degrees);
            canvas.drawLine((float) ColorPaints.pointX(angle, outer, centerX),
                    (float) IconGeometry.pointY(angle, outer, centerY),
                    (float) ColorPaints.pointX(angle, inner, centerX),
                    (float) IconGeometry.pointY(angle, inner, centerY), paint);
        }
    }

    /**
     * A needle from the centre to the inner ends of the marks, turned clockwise from 12 o'clock by
     * markPercent of a full turn, on a hub as wide as the needle.
     */
    public void drawPointer(Canvas canvas) {
        float length = (innerSize - ringWidth) / 2f - markOffset - innerSize / 10;
        double angle = Math.toRadians(config.markPercent * 3.6 - 90);
        paint.setStrokeWidth(ringWidth / 2f);
        canvas.drawLine(centerX, centerY, (float) ColorPaints.pointX(angle, length, centerX),
                (float) IconGeometry.pointY(angle, length, centerY), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, ringWidth / 2f, paint);
    }
}
