/*
 * Draws a one-color ornament: a lower half-ring on an outer radius, two arcs on an inner radius
 * split at left and right, and four filled dots on the horizontal center line. The geometry is
 * fixed in the constructor from size and height. After that only the color can change, through
 * setColorHex, which repaints only while the view is attached.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.ui.Styleable;

public final class ColorRingView extends RelativeLayout implements Styleable {
    public final int strokeUnit;
    public final int size;
    public final int centerX;
    public final int centerY;
    public final RectF arcBounds;
    public final Paint paint;
    public String colorHex;
    public boolean attached = false;

    /**
     * Constructor
     * @param context The app context
     * @param size The width of the view
     * @param height The height of the view
     * @param colorHex The color as hex digits, without the leading '#'
     */
    public ColorRingView(Context context, int size, int height, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        this.size = size;
        // strokeUnit is size / 20 in integer math and scales every stroke, radius and dot. For
        // size 200 it is 10, centerX is 100, the outer radius is 90 and the inner radius is 100 -
        // 35 = 65.
        strokeUnit = size / 20;
        centerX = size / 2;
        centerY = height / 2;
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void reset() {}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // colorHex must be digits that Color.parseColor accepts after '#', or drawing throws
        // IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + colorHex));

        // Alt shapes - ring arcs
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2f);
        int radius = centerX - strokeUnit;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Canvas angles start on the positive x axis and grow clockwise, so 0 to 180 draws the
        // lower half of the ring.
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        radius = centerX - 7 * strokeUnit / 2;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The two 140-degree arcs leave 20-degree gaps around 0 and 180 degrees, where the mid
        // dots sit.
        canvas.drawArc(arcBounds, 20, 140, false, paint);
        canvas.drawArc(arcBounds, 200, 140, false, paint);

        // End dots
        paint.setStrokeWidth(strokeUnit / 4f);
        paint.setStyle(Paint.Style.FILL);
        // x = strokeUnit and size - strokeUnit equal centerX minus and plus the outer radius, so
        // these dots cap the half-ring's two ends.
        canvas.drawCircle(strokeUnit, centerY, strokeUnit, paint);
        canvas.drawCircle(size - strokeUnit, centerY, strokeUnit, paint);

        // Mid dots
        paint.setStrokeWidth(0.1f);
        canvas.drawCircle(7 * strokeUnit / 2f, centerY, strokeUnit, paint);
        canvas.drawCircle(size - 7 * strokeUnit / 2f, centerY, strokeUnit, paint);
    }
}
