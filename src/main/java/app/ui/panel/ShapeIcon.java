/*
 * Draws a decorative panel frame on a Canvas. A notched outline is filled black, overlaid with a
 * "#4D"-prefixed tint of colorHex and stroked in colorHex, then bars, a right-side bracket and two
 * solid corner tabs are added. Positions are percentages of width or height or multiples of unit
 * (width/40), so the shape scales with the size given. setColorHex() stores the colour and
 * invalidates, and onDraw() rebuilds every shape from colorHex with one reused Paint and Path.
 */
package app.ui.panel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lwsipl.visionarylauncher2.Launcher;

import app.colorview.ArcPainter;
import app.ui.Styleable;
import graphics.ColorPaints;

// 선택한 hex 색으로 그리는 장식용 프레임 뷰.
public final class ShapeIcon extends RelativeLayout implements Styleable
{
    public String colorHex;
    public final int width;
    public final int height;
    /**
     * Integer width/40: a width of 400 gives 10, and widths below 40 give 0 and flatten every
     * unit-based offset.
     */
    public final int unit;
    public final Paint paint;
    public final Path path;

    public ShapeIcon(Launcher context, int width, int height, String hex) {
        super(context);
        // A layout skips onDraw by default; this one draws even with no background set.
        setWillNotDraw(false);
        this.colorHex = hex;
        this.width = width;
        this.height = height;
        unit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setColorHex(String hex) {
        colorHex = hex;
        invalidate();
    }

    /**
     * No text is drawn, so typeface and refresh have nothing to change.
     */
    @Override
    public final void setTypeface(Typeface face) {}

    @Override
    public final void refresh() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stroke width and style are set at the start of every draw. The stroke state left by the
        // previous frame's closing lines therefore does not carry over.
        paint.setStrokeWidth(unit / 6.0f);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        ArcPainter.moveToUpper(unit, 4.0f, height, path, unit / 3.0f);
        path.lineTo(unit / 3.0f, unit * 2);
        // Top-edge notches. With width 400 and unit 10, the edge sits at y 20 up to x 140 and
        // rises to y 2.5 by x 160. It then steps down to y 15 from x 190 to 280 and returns to y
        // 2.5, with a one-unit dip to y 10 between x 320 and 330.
        path.lineTo(width * 35 / 100.0f, unit * 2);
        path.lineTo(width * 35 / 100.0f + unit * 2, unit / 4.0f);
        path.lineTo(width * 45 / 100.0f, unit / 4.0f);
        path.lineTo(width * 45 / 100.0f + unit, unit * 3 / 2.0f);
        path.lineTo(width * 70 / 100.0f, unit * 3 / 2.0f);
        path.lineTo(width * 70 / 100.0f, unit / 4.0f);
        path.lineTo(width * 80 / 100.0f, unit / 4.0f);
        path.lineTo(width * 80 / 100.0f, unit);
        path.lineTo(width * 80 / 100.0f + unit, unit);
        path.lineTo(width * 80 / 100.0f + unit, unit / 4.0f);
        path.lineTo(width - unit / 3.0f, unit / 4.0f);
        path.lineTo(width - unit / 3.0f, height - unit * 2);
        path.lineTo(width * 70 / 100.0f, height - unit * 2);
        ArcPainter.lineToUpper(unit, 4.0f, height, path, width * 70 / 100.0f - unit * 2);
        ArcPainter.lineToUpper(unit, 4.0f, height, path, width * 20 / 100.0f);
        path.lineTo(width * 20 / 100.0f, height - unit);
        path.lineTo(width * 20 / 100.0f - unit, height - unit);
        ArcPainter.lineToUpper(unit, 4.0f, height, path, width * 20 / 100.0f - unit);
        ArcPainter.lineToUpper(unit, 4.0f, height, path, unit / 3.0f);
        path.close();
        // Three passes over the same path: an opaque black base, the tint on top of it, then the
        // outline stroke.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        ColorPaints.applyColor(new StringBuilder("#4D"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        // Paired bars over the top centre: a thick one from 50% to 65% of the width and, below it,
        // a thinner, wider one from 47% to 68%.
        paint.setStrokeWidth(unit / 3.0f);
        path.reset();
        path.moveTo(width * 50 / 100.0f, unit / 3.0f);
        path.lineTo(width * 65 / 100.0f, unit / 3.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        path.moveTo(width * 47 / 100.0f, unit);
        path.lineTo(width * 68 / 100.0f, unit);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        // Bracket just inside the right edge, spanning 30% to 70% of the height and inset by 1.5
        // unit.
        path.moveTo(width - unit / 4.0f, height * 30 / 100.0f);
        ArcPainter.lineToOffset(unit, 4.0f, height * 30 / 100.0f, path, width - unit * 3 / 2.0f);
        path.lineTo(width - unit * 3 / 2.0f, height * 70 / 100.0f);
        ArcPainter.lineToOffset(unit, 4.0f, height * 70 / 100.0f, path, width - unit / 4.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        // Short diagonal stroke across the top-right corner.
        path.moveTo(width - unit * 2, unit / 2.0f);
        path.lineTo(width - unit * 2 / 3.0f, unit * 3 / 2.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        // Solid tab in the top-left corner, running from the left edge to about 35% of the width
        // under the raised part of the notch.
        path.moveTo(unit / 3.0f, unit / 4.0f);
        path.lineTo(unit / 3.0f, unit * 3 / 2.0f);
        path.lineTo(width * 35 / 100.0f - unit, unit * 3 / 2.0f);
        path.lineTo(unit / 2.0f + width * 35 / 100.0f, unit / 4.0f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);

        path.reset();
        // Solid tab in the bottom-right, between about 70% of the width and the right edge.
        ArcPainter.moveToUpper(unit, 4.0f, height, path, width - unit / 4.0f);
        ArcPainter.lineToUpper(unit * 3, 2.0f, height, path, width - unit / 4.0f);
        ArcPainter.lineToUpper(unit * 3, 2.0f, height, path, width * 70 / 100.0f + unit);
        ArcPainter.lineToUpper(unit, 4.0f, height, path, width * 70 / 100.0f - unit / 2.0f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, paint);
    }
}
