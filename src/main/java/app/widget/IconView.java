/*
 * Draws a fixed vector icon scaled to the width and height given at construction, inside a
 * RelativeLayout that takes color changes through Styleable. The constructor turns the size into
 * integer fractions once. onDraw builds every shape from those fractions on one reused Path and
 * Paint, in three stages: a stroked outline, a translucent fill of copies of many outline contours
 * plus four dots, and two stroked lead lines. The paint and path are shared across the stages, so
 * each stage sets the style, color or reset it needs before drawing. setColorHex only stores the
 * color, and the paint picks it up on the next onDraw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.colorview.ArcPainter;
import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import graphics.ColorPaints;
import app.ui.Styleable;

public final class IconView extends RelativeLayout implements Styleable {

    /**
     * Size in pixels as passed in. Every field below is derived from these two, and all of them
     * are final, so none follows later layout changes.
     */
    public final int width;
    public final int height;
    /**
     * Hex color digits without the leading "#". onDraw passes them to ColorPaints.applyColor with
     * a "#" StringBuilder, and appends them after "#A6" for Color.parseColor. Color.parseColor
     * therefore needs exactly six hex digits here: "3366FF" becomes "#A63366FF". It throws
     * IllegalArgumentException on text it cannot parse.
     */
    public String colorHex;
    public final Paint paint;
    public final Path path;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. setColorHex calls invalidate only
     * while it is set.
     */
    public boolean attached = false;

    /**
     * Base step of the drawing, width / 60 with integer division. Width 300 gives unit 5, halfUnit
     * 2, thirdUnit 1, doubleUnit 10, tripleUnit 15, quadUnit 20, unitMinusOne 4, quintUnit 25 and
     * sextUnit 30. Any width under 60 gives unit 0: every unit offset collapses to 0, unitMinusOne
     * becomes -1, and the stroke width becomes 0, which Android draws as a hairline.
     */
    public final int unit;
    public final int halfUnit;
    public final int thirdUnit;
    public final int doubleUnit;
    public final int tripleUnit;
    public final int quadUnit;
    public final int unitMinusOne;
    public final int quintUnit;
    public final int sextUnit;

    /**
     * Integer fractions of the width, truncated. For width 300 they are 150, 75, 60, 50, 100, 23
     * and 15 in declaration order.
     */
    public final int halfWidth;
    public final int quarterWidth;
    public final int fifthWidth;
    public final int sixthWidth;
    public final int thirdWidth;
    public final int thirteenthWidth;
    public final int twentiethWidth;

    /**
     * Integer fractions of the height, truncated. For height 260 they are 130, 86, 65, 43, 32, 20
     * and 26 in declaration order.
     */
    public final int halfHeight;
    public final int thirdHeight;
    public final int quarterHeight;
    public final int sixthHeight;
    public final int eighthHeight;
    public final int thirteenthHeight;
    public final int tenthHeight;

    /**
     * Precomputes all geometry from width and height, so a view resized after construction still
     * draws at the original size. The paint starts anti-aliased in STROKE style with the initial
     * color applied. onDraw applies the color and the style again on every frame.
     */
    public IconView(Context context, int width, int height, String color) {
        super(context);
        this.colorHex = color;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorPaints.applyColor("#", color, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.width = width;
        this.height = height;
        this.unit = width / 60;
        this.halfUnit = this.unit / 2;
        this.thirdUnit = this.unit / 3;
        this.doubleUnit = this.unit * 2;
        this.tripleUnit = this.unit * 3;
        this.quadUnit = this.unit * 4;
        this.unitMinusOne = this.unit - 1;
        this.quintUnit = this.unit * 5;
        this.sextUnit = this.unit * 6;

        this.halfWidth = width / 2;
        this.quarterWidth = width / 4;
        this.fifthWidth = width / 5;
        this.sixthWidth = width / 6;
        this.thirdWidth = width / 3;
        this.thirteenthWidth = width / 13;
        this.twentiethWidth = width / 20;

        this.halfHeight = height / 2;
        this.thirdHeight = height / 3;
        this.quarterHeight = height / 4;
        this.sixthHeight = height / 6;
        this.eighthHeight = height / 8;
        this.thirteenthHeight = height / 13;
        this.tenthHeight = height / 10;
    }

    @Override
    public final void setColorHex(String color) {
        this.colorHex = color;
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is raised after super returns and cleared before super in onDetachedFromWindow,
        // so it is true only while the view is attached.
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a fifth of a unit, computed in float so it is not truncated: unit 5 gives
        // 1.0 px, unit 3 gives 0.6 px.
        this.paint.setStrokeWidth(unit / 5f);
        // The color and STROKE style are reapplied every frame because the fill stage further down
        // leaves this same paint in the translucent color. The reset drops contours left over from
        // the previous frame.
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // stroked outline pass
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
        this.path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight - this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.halfUnit, this.halfHeight + this.thirteenthHeight - this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.halfUnit, this.halfHeight + this.thirteenthHeight);
        // Closed quadrilateral at the left end of the bar. It leans up and right by unitMinusOne
        // and drops a unit below the baseline. The fill stage repeats it as its last contour.
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
        this.path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.unitMinusOne);
        this.path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.halfUnit);
        this.path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.unit);
        this.path.close();
        // Closed quadrilateral hanging twentiethWidth to the left of x thirteenthWidth, near y
        // height - quarterHeight. One corner comes from IconGeometry.offsetY. The same four points
        // return in the fill stage.
        this.path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight - this.unit);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, IconGeometry.offsetY(this.height, this.quarterHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
        this.path.close();
        // Tab leaning right by doubleUnit, between y halfHeight + eighthHeight and halfHeight +
        // tenthHeight. It is left open here and closed in its fill copy.
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight);
        this.path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight);
        this.path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight + this.unit);
        this.path.lineTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight + this.unit);
        // Left stem: straight down from the tab to height - quarterHeight, then a zigzag out to
        // the left and back. It ends at a point from IconGeometry.offsetY. These segments are only
        // stroked, never filled.
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight);
        this.path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
        this.path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth + this.twentiethWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        // Small closed quadrilateral left of the stem near height - sixthHeight, filled again
        // later.
        this.path.moveTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight - this.unit);
        this.path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight - this.unit + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
        this.path.close();
        // Narrow strip one unit wide along the right edge at x width - thirteenthWidth. Its last
        // lineTo returns to the start point instead of calling close().
        this.path.moveTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.unit, this.height - this.thirdHeight - this.doubleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.unit, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
        // The x of this lineTo comes from two nested ArcPathHelper.lineToNextX calls, and both
        // calls also receive the path. The inner call's result is the outer call's x argument, so
        // changing the inner arguments also moves the outer result.
        this.path.lineTo(ArcPathHelper.lineToNextX(this.path, ArcPathHelper.lineToNextX(this.path, this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit, this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), this.height - this.sixthHeight - this.quadUnit);
        // The right side continues down through offsetY and insetY points to a foot that ends at x
        // width - quarterWidth. This part is stroked only.
        this.path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.quadUnit));
        this.path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.width - this.thirteenthWidth - this.doubleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.width - this.quarterWidth, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        // Open rim starting at x width - fifthWidth. Its far point again comes from nested
        // lineToNextX calls. A stepped line then runs left past halfWidth down to halfWidth -
        // sextUnit. Closed copies of its pieces appear in the fill stage.
        this.path.moveTo(this.width - this.fifthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(ArcPathHelper.lineToNextX(this.path, ArcPathHelper.lineToNextX(this.path, this.width - this.fifthWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.tripleUnit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.unit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth - this.quintUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
        this.path.lineTo(this.halfWidth - this.sextUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
        this.path.lineTo(this.halfWidth - this.quintUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        // Small triangle just right of halfWidth, left open here. Its closed copy is filled later.
        this.path.moveTo(this.halfWidth + this.tripleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        // Diagonal running in from the right edge by tripleUnit. The fill stage closes it into a
        // wedge with the foot line above.
        this.path.moveTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.width - this.thirteenthWidth - this.tripleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        // Returns to the right edge after a point from lineToNextX. The fill stage repeats these
        // three points and closes them.
        this.path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.doubleUnit);
        this.path.lineTo(ArcPathHelper.lineToNextX(this.path, this.width - this.thirteenthWidth + this.twentiethWidth, IconGeometry.insetY(this.height, this.thirdHeight, this.doubleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth));
        this.path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit);
        // The outline contours built so far go to ArcPainter.closeDrawReset together with this
        // canvas and paint. onDraw itself then adds the fill contours below to this same path
        // object without resetting it first.
        ArcPainter.closeDrawReset(this.path, canvas, this.path, this.paint);
        // filled pass with a translucent version of the color
        Paint fillPaint = this.paint;
        // IconGeometry.stylePaint receives the paint, FILL and the "#A6" prefix, and colorHex is
        // appended to its result before Color.parseColor. For colorHex "3366FF" the string is
        // "#A63366FF": alpha 0xA6 is 166 of 255, about 65% opaque.
        fillPaint.setColor(Color.parseColor(IconGeometry.stylePaint(fillPaint, Paint.Style.FILL, "#A6").append(colorHex).toString()));
        // Each contour from here to the single drawPath repeats the points of an outline contour
        // and closes it. Editing an outline shape therefore means editing its copy here too. This
        // first copy is the right-edge strip.
        this.path.moveTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.unit, this.height - this.thirdHeight - this.doubleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth - this.unit, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.lineTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
        this.path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.doubleUnit);
        this.path.lineTo(ArcPathHelper.lineToNextX(this.path, this.width - this.thirteenthWidth + this.twentiethWidth, IconGeometry.insetY(this.height, this.thirdHeight, this.doubleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth));
        this.path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit);
        this.path.close();
        // Wedge closed from the right-edge diagonal and the foot line of the stroked outline.
        this.path.moveTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.width - this.thirteenthWidth - this.tripleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.width - this.thirteenthWidth - this.doubleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.close();
        // Stepped piece left of halfWidth, left without close(). Filling still treats an open
        // contour as closed.
        this.path.moveTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth - this.quintUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
        this.path.lineTo(this.halfWidth - this.sextUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
        this.path.lineTo(this.halfWidth - this.quintUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        // Rim piece with the same nested lineToNextX point as its outline version, closed here so
        // it fills.
        this.path.moveTo(this.width - this.fifthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(ArcPathHelper.lineToNextX(this.path, ArcPathHelper.lineToNextX(this.path, this.width - this.fifthWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.tripleUnit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.unit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.close();
        this.path.moveTo(this.halfWidth + this.tripleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
        this.path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
        this.path.close();
        this.path.moveTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight - this.unit);
        this.path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight - this.unit + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
        this.path.close();
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight);
        this.path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight);
        this.path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight + this.unit);
        this.path.lineTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight + this.unit);
        this.path.close();
        this.path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight - this.unit);
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, IconGeometry.offsetY(this.height, this.quarterHeight, this.twentiethWidth, this.unit));
        this.path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
        this.path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
        this.path.close();
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
        this.path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.unitMinusOne);
        this.path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.halfUnit);
        this.path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.unit);
        this.path.close();
        // One call fills every contour above at once with the translucent paint. Where contours
        // overlap, the Path's fill type decides coverage; the alpha is not applied twice.
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Opaque color again for the four dots. The style is not reset before them, so they use
        // whatever style the paint holds after the fill stage.
        ColorPaints.applyColor(new StringBuilder("#"), colorHex, this.paint);
        // Dots of radius thirdUnit, which is 1 px at width 300. The second dot's y uses height /
        // 11f, a float, so with height 260 it is 130 + 23.64 rather than a truncated fraction.
        canvas.drawCircle(this.thirteenthWidth, this.halfHeight + this.tenthHeight, this.thirdUnit, this.paint);
        canvas.drawCircle(this.width - this.thirteenthWidth - this.halfUnit, this.halfHeight + this.height / 11f, this.thirdUnit, this.paint);
        // These two dots sit at the ends of the two lead lines drawn next, unitMinusOne to the
        // left of each end: x is 50 - 4 = 46 at width 300.
        canvas.drawCircle(this.sixthWidth - this.unitMinusOne, this.halfHeight + this.sixthHeight + this.quadUnit, this.thirdUnit, this.paint);
        canvas.drawCircle(this.sixthWidth - this.unitMinusOne, this.height - this.quarterHeight + this.quadUnit, this.thirdUnit, this.paint);
        this.path.reset();
        this.paint.setStyle(Paint.Style.STROKE);
        // Two hooked lead lines. Each runs right from the stem to thirdWidth + tripleUnit, bends
        // through a quadratic curve bulging one more unit right, then runs back left to
        // sixthWidth, quadUnit lower. At width 300 and unit 5 the x values run from 23 to 115, the
        // control point sits at 120, and the return ends at 50.
        this.path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight);
        this.path.lineTo(this.thirdWidth + this.tripleUnit, this.height - this.quarterHeight);
        this.path.quadTo(this.thirdWidth + this.quadUnit, this.height - this.quarterHeight + this.doubleUnit, this.thirdWidth + this.tripleUnit, this.height - this.quarterHeight + this.quadUnit);
        this.path.lineTo(this.sixthWidth, this.height - this.quarterHeight + this.quadUnit);
        // The same hook at halfHeight + sixthHeight. The final y adds the same terms in the other
        // order, which gives the same value.
        this.path.moveTo(this.thirteenthWidth, this.halfHeight + this.sixthHeight);
        this.path.lineTo(this.thirdWidth + this.tripleUnit, this.halfHeight + this.sixthHeight);
        this.path.quadTo(this.thirdWidth + this.quadUnit, this.halfHeight + this.sixthHeight + this.doubleUnit, this.thirdWidth + this.tripleUnit, this.halfHeight + this.sixthHeight + this.quadUnit);
        this.path.lineTo(this.sixthWidth, this.sixthHeight + this.halfHeight + this.quadUnit);
        // Both hooks are open subpaths of one path, stroked in a single call.
        canvas.drawPath(this.path, this.paint);
    }
}
