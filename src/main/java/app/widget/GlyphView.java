/*
 * Draws a fixed line-art glyph in one color taken from colorHex, scaled to the width and height
 * passed in. The constructor precomputes integer fractions of both sizes, and onDraw builds every
 * coordinate from those fields. onDraw reuses one Paint and one Path in a fixed order: it strokes
 * the full outline and a ring, fills the top right region faintly, fills the small closed shapes
 * more strongly, draws solid dots, then strokes two bent connectors. setColorHex stores a new
 * color and redraws only while the attached flag, kept by the window callbacks, is true.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.ui.Styleable;
import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import graphics.ColorPaints;

public final class GlyphView extends RelativeLayout implements Styleable {
   public final Paint paint;
   public final Path path;
   public final int width;
   public final int height;
   /**
    * Base step of the drawing, width / 60 in integer division; the other unit fields are its
    * multiples and fractions, so width 600 gives unit 10, halfUnit 5, thirdUnit 3, unitMinusOne 9
    * and sixUnit 60. Any width below 60 makes unit 0, which collapses every unit-based offset and
    * the stroke width to 0.
    */
   public final int unit;
   public final int halfUnit;
   public final int thirdUnit;
   public final int doubleUnit;
   public final int tripleUnit;
   public final int quadUnit;
   public final int unitMinusOne;
   public final int fiveUnit;
   public final int sixUnit;
   /**
    * Truncated integer fractions of width; width 600 gives thirteenthWidth 46 and twentiethWidth
    * 30, which place the left column of ticks and shapes.
    */
   public final int halfWidth;
   public final int thirdWidth;
   public final int quarterWidth;
   public final int fifthWidth;
   public final int sixthWidth;
   public final int thirteenthWidth;
   public final int twentiethWidth;
   public final int tenthWidth;
   /**
    * Truncated integer fractions of height; height 900 gives thirteenthHeight 69 and
    * seventeenthHeight 52.
    */
   public final int halfHeight;
   public final int thirdHeight;
   public final int quarterHeight;
   public final int sixthHeight;
   public final int eighthHeight;
   public final int thirteenthHeight;
   public final int tenthHeight;
   public final int seventeenthHeight;
   /**
    * Hex color digits without the leading '#', which every use prepends; onDraw reads it on each
    * pass.
    */
   public String colorHex;
   /**
    * True only between onAttachedToWindow and onDetachedFromWindow; setColorHex skips invalidate()
    * while it is false.
    */
   public boolean attached = false;

   /**
    * All size fields are fixed here from the arguments, and onDraw never rereads the measured
    * size, so the glyph keeps the geometry it was built with.
    */
   public GlyphView(Context context, int width, int height, String colorHex) {
      super(context);
      this.colorHex = colorHex;
      this.path = new Path();
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // onDraw applies the color again before drawing, so this first color is overwritten on every
      // pass.
      ColorPaints.applyColor("#",colorHex,this.paint);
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
      this.fiveUnit = this.unit * 5;
      this.sixUnit = this.unit * 6;
      this.halfWidth = width / 2;
      this.thirdWidth = width / 3;
      this.quarterWidth = width / 4;
      this.fifthWidth = width / 5;
      this.sixthWidth = width / 6;
      this.thirteenthWidth = width / 13;
      this.twentiethWidth = width / 20;
      this.tenthWidth = width / 10;
      this.halfHeight = height / 2;
      this.thirdHeight = height / 3;
      this.quarterHeight = height / 4;
      this.sixthHeight = height / 6;
      this.eighthHeight = height / 8;
      this.thirteenthHeight = height / 13;
      this.tenthHeight = height / 10;
      this.seventeenthHeight = height / 17;
   }

   /**
    * Does nothing: the glyph draws no text, so a typeface has nothing to affect.
    */
   @Override
   public final void setTypeface(Typeface typeface) {
   }

   @Override
   public final void setColorHex(String colorHex) {
      // The value is kept even while detached; because onDraw reads colorHex on every pass, the
      // new color shows at the next draw.
      this.colorHex = colorHex;
      if (this.attached) {
         this.invalidate();
      }

   }

   @Override
   public final void refresh() {
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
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
      // A fifth of unit as a float, so width 600 gives 2.0; it is set on each pass because the
      // same paint is reused by every step below.
      paint.setStrokeWidth(this.unit / 5.0F);
      // Restores the base color, because the fill steps further down overwrite the paint color;
      // without this the outline would be stroked in the last fill color of the previous pass.
      ColorPaints.applyColor(new StringBuilder("#"),this.colorHex,paint);
      // Set back to STROKE because a later step passes Paint.Style.FILL to
      // IconGeometry.stylePaint.
      paint.setStyle(Paint.Style.STROKE);
      // Outline of the whole glyph
      path.moveTo(this.width - this.halfWidth, 0.0F);
      path.lineTo(this.width - this.halfWidth + this.unit, this.doubleUnit);
      path.lineTo(this.width - this.halfWidth + this.tenthWidth, this.doubleUnit);
      path.lineTo(this.width - this.halfWidth + this.tenthWidth + this.unit, this.quadUnit);
      // The x of this vertex comes from ArcPathHelper.lineToNextX, which is handed the path
      // together with width, quarterWidth and unit; the y is thirteenthHeight.
      path.lineTo(ArcPathHelper.lineToNextX(path, this.width - this.quarterWidth - this.unit, this.quadUnit, this.width, this.quarterWidth, this.unit), this.thirteenthHeight);
      path.lineTo(this.width - this.sixthWidth - this.tripleUnit, this.thirteenthHeight + this.quarterWidth - this.unit);
      path.lineTo(this.width - this.sixthWidth - this.unit, this.thirteenthHeight + this.quarterWidth + this.doubleUnit);
      path.lineTo(this.width - this.quadUnit, this.thirteenthHeight + this.quarterWidth + this.doubleUnit);
      path.lineTo(this.width - this.doubleUnit, this.thirteenthHeight + this.quarterWidth + this.quadUnit);
      path.lineTo(this.width - this.doubleUnit, this.thirdHeight);
      path.lineTo(this.width, this.thirdHeight + this.doubleUnit);
      // Separate stroke: a horizontal top line at seventeenthHeight, then a diagonal to height /
      // 5.0F, which is float division, unlike the truncated fields. A solid dot is drawn later at
      // this start point.
      path.moveTo(this.halfWidth - this.doubleUnit, this.seventeenthHeight);
      path.lineTo(this.width - this.thirdWidth, this.seventeenthHeight);
      path.lineTo(this.width - this.sixthWidth, this.height / 5.0F);
      // Vertical ticks along x = thirteenthWidth with gaps between them. The first gap, from
      // tripleUnit to 11 units, holds the ring drawn after the outline: centered at 7 units with
      // radius 3 units, it spans 4 to 10 units. With unit 10 the ticks stop at 30 and restart at
      // 110, and the ring covers 40 to 100.
      path.moveTo(this.thirteenthWidth, 0.0F);
      path.lineTo(this.thirteenthWidth, this.tripleUnit);
      path.moveTo(this.thirteenthWidth, this.unit * 11.0F);
      path.lineTo(this.thirteenthWidth, this.quarterHeight);
      path.moveTo(this.thirteenthWidth, this.quarterHeight + this.doubleUnit);
      path.lineTo(this.thirteenthWidth, this.quarterHeight + this.quadUnit);
      path.moveTo(this.thirteenthWidth, this.sixUnit + this.quarterHeight);
      path.lineTo(this.thirteenthWidth, this.unit * 8.0F + this.quarterHeight);
      // Open bracket: up three units from halfHeight + thirteenthHeight, across to half a unit
      // short of width - thirteenthWidth, then back down.
      path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
      path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight - this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth - this.halfUnit, this.halfHeight + this.thirteenthHeight - this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth - this.halfUnit, this.halfHeight + this.thirteenthHeight);
      // Small closed arrowhead at the bracket's left foot; close() returns to this moveTo point,
      // and the strong fill repeats the same points.
      path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
      path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.unitMinusOne);
      path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.halfUnit);
      path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.unit);
      path.close();
      // Closed quadrilateral hanging twentiethWidth left of the column; its second y comes from
      // IconGeometry.offsetY, and the strong fill repeats it.
      path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight - this.unit);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, IconGeometry.offsetY(this.height, this.quarterHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
      path.close();
      // Open tab two units wide, then a separate run down the left column, stepping twentiethWidth
      // left and ending at a y from IconGeometry.offsetY.
      path.moveTo(this.thirteenthWidth, this.eighthHeight + this.halfHeight);
      path.lineTo(this.thirteenthWidth + this.doubleUnit, this.tenthHeight + this.halfHeight);
      path.lineTo(this.thirteenthWidth + this.doubleUnit, this.tenthHeight + this.halfHeight + this.unit);
      path.lineTo(this.thirteenthWidth, this.eighthHeight + this.halfHeight + this.unit);
      path.moveTo(this.thirteenthWidth, this.eighthHeight + this.halfHeight);
      path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
      path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth + this.twentiethWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      // Closed quadrilateral one unit above height - sixthHeight on the left column; the strong
      // fill redraws it.
      path.moveTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight - this.unit);
      path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight - this.unit + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
      path.close();
      // Shapes on the right column at x = width - thirteenthWidth, starting with an open rectangle
      // one unit wide that the strong fill also covers.
      path.moveTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
      path.lineTo(this.width - this.thirteenthWidth - this.unit, this.height - this.thirdHeight - this.doubleUnit);
      path.lineTo(this.width - this.thirteenthWidth - this.unit, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
      // Nested helper calls: the inner lineToNextX result becomes the x argument of the outer
      // call, and both receive the path. IconGeometry.insetY supplies the y passed to the outer
      // call, while the vertex itself lands at height - sixthHeight - quadUnit.
      path.lineTo(ArcPathHelper.lineToNextX(path, ArcPathHelper.lineToNextX(path, this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit, this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), this.height - this.sixthHeight - this.quadUnit);
      path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.quadUnit));
      path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.width - this.thirteenthWidth - this.doubleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.width - this.quarterWidth, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.moveTo(this.width - this.fifthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(ArcPathHelper.lineToNextX(path, ArcPathHelper.lineToNextX(path, this.width - this.fifthWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.tripleUnit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.unit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      // Small notch left of center: x steps between four and six units left of halfWidth while y
      // moves between the offsetY levels built with doubleUnit and tripleUnit; the strong fill
      // traces the same points.
      path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth - this.fiveUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
      path.lineTo(this.halfWidth - this.sixUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
      path.lineTo(this.halfWidth - this.fiveUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.moveTo(this.halfWidth + this.tripleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.moveTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.width - this.thirteenthWidth - this.tripleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      // Last closed contour; close() joins back to this moveTo point, not to the start of the
      // outline.
      path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.doubleUnit);
      path.lineTo(ArcPathHelper.lineToNextX(path, this.width - this.thirteenthWidth + this.twentiethWidth, IconGeometry.insetY(this.height, this.thirdHeight, this.doubleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth));
      path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit);
      path.close();
      // One drawPath strokes every contour added so far in this pass, open and closed alike.
      canvas.drawPath(path, paint);
      // Drawn while the paint is still STROKE, so this is a ring with the same stroke width as the
      // outline.
      canvas.drawCircle(this.thirteenthWidth, this.unit * 7.0F, this.tripleUnit, paint);
      // Cleared so the fill below covers only its own region and not the outline contours.
      path.reset();
      // Faint fill of the top right corner
      paint.setColor(Color.parseColor(IconGeometry.stylePaint(paint, Paint.Style.FILL, "#33").append(this.colorHex).toString()));
      path.moveTo(this.width - this.halfWidth, 0.0F);
      path.lineTo(this.width - this.halfWidth + this.unit, this.doubleUnit);
      path.lineTo(this.width - this.halfWidth + this.tenthWidth, this.doubleUnit);
      path.lineTo(this.width - this.halfWidth + this.tenthWidth + this.unit, this.quadUnit);
      path.lineTo(ArcPathHelper.lineToNextX(path, this.width - this.quarterWidth - this.unit, this.quadUnit, this.width, this.quarterWidth, this.unit), this.thirteenthHeight);
      path.lineTo(this.width - this.sixthWidth - this.tripleUnit, this.thirteenthHeight + this.quarterWidth - this.unit);
      path.lineTo(this.width - this.sixthWidth - this.unit, this.thirteenthHeight + this.quarterWidth + this.doubleUnit);
      path.lineTo(this.width - this.quadUnit, this.thirteenthHeight + this.quarterWidth + this.doubleUnit);
      path.lineTo(this.width - this.doubleUnit, this.thirteenthHeight + this.quarterWidth + this.quadUnit);
      path.lineTo(this.width - this.doubleUnit, this.thirdHeight);
      path.lineTo(this.width, this.thirdHeight + this.doubleUnit);
      // The only point not taken from the outline: the top right corner, so close() seals the
      // region against the top and right edges.
      path.lineTo(this.width, 0.0F);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      // Stronger fill of the small closed shapes
      paint.setColor(Color.parseColor("#A6" + this.colorHex));
      // Each contour below repeats the points of a shape from the outline so the fill lines up
      // with its stroke; keep both copies in step when changing a shape.
      path.moveTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight - this.unit);
      path.lineTo(this.width - this.thirteenthWidth - this.unit, this.height - this.thirdHeight - this.doubleUnit);
      path.lineTo(this.width - this.thirteenthWidth - this.unit, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.lineTo(this.width - this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.tripleUnit);
      path.moveTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.doubleUnit);
      path.lineTo(ArcPathHelper.lineToNextX(path, this.width - this.thirteenthWidth + this.twentiethWidth, IconGeometry.insetY(this.height, this.thirdHeight, this.doubleUnit, this.twentiethWidth), this.width, this.thirteenthWidth, this.twentiethWidth), IconGeometry.insetY(this.height, this.thirdHeight, this.tripleUnit, this.twentiethWidth));
      path.lineTo(this.width - this.thirteenthWidth, this.height - this.thirdHeight + this.tripleUnit);
      path.close();
      path.moveTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.width - this.thirteenthWidth - this.tripleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.width - this.thirteenthWidth - this.doubleUnit, IconGeometry.insetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.width - this.thirteenthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.close();
      path.moveTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth - this.fiveUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
      path.lineTo(this.halfWidth - this.sixUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit));
      path.lineTo(this.halfWidth - this.fiveUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth - this.quadUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.moveTo(this.width - this.fifthWidth, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(ArcPathHelper.lineToNextX(path, ArcPathHelper.lineToNextX(path, this.width - this.fifthWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.tripleUnit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.tripleUnit), this.width, this.fifthWidth, this.unit), IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.close();
      path.moveTo(this.halfWidth + this.tripleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      path.lineTo(this.halfWidth + this.unit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.doubleUnit));
      // Extra point not in the outline, which turns the two-segment hook into a closed
      // quadrilateral.
      path.lineTo(this.halfWidth + this.doubleUnit, IconGeometry.offsetY(this.height, this.sixthHeight, this.twentiethWidth, this.unit));
      path.close();
      path.moveTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight - this.unit);
      path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight - this.unit + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth, this.height - this.sixthHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.sixthHeight);
      path.close();
      path.moveTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight);
      path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight);
      path.lineTo(this.thirteenthWidth + this.doubleUnit, this.halfHeight + this.tenthHeight + this.unit);
      path.lineTo(this.thirteenthWidth, this.halfHeight + this.eighthHeight + this.unit);
      path.close();
      path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight - this.unit);
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, IconGeometry.offsetY(this.height, this.quarterHeight, this.twentiethWidth, this.unit));
      path.lineTo(this.thirteenthWidth - this.twentiethWidth, this.height - this.quarterHeight + this.twentiethWidth);
      path.lineTo(this.thirteenthWidth, this.height - this.quarterHeight);
      path.close();
      path.moveTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight);
      path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.unitMinusOne);
      path.lineTo(this.thirteenthWidth + this.unitMinusOne, this.halfHeight + this.thirteenthHeight - this.halfUnit);
      path.lineTo(this.thirteenthWidth, this.halfHeight + this.thirteenthHeight + this.unit);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      // "#" with six digits gives a fully opaque color for the dots.
      paint.setColor(Color.parseColor("#" + this.colorHex));
      // Five dots of radius thirdUnit, 3 with unit 10. The first sits at the start of the top
      // line; the last two sit unitMinusOne left of where each bent connector below ends, at the
      // same y.
      canvas.drawCircle(this.halfWidth - this.doubleUnit, this.seventeenthHeight, this.thirdUnit, paint);
      canvas.drawCircle(this.thirteenthWidth, this.halfHeight + this.tenthHeight, this.thirdUnit, paint);
      canvas.drawCircle(this.width - this.thirteenthWidth - this.halfUnit, this.height / 11.0F + this.halfHeight, this.thirdUnit, paint);
      canvas.drawCircle(this.sixthWidth - this.unitMinusOne, this.halfHeight + this.sixthHeight + this.quadUnit, this.thirdUnit, paint);
      canvas.drawCircle(this.sixthWidth - this.unitMinusOne, this.height - this.quarterHeight + this.quadUnit, this.thirdUnit, paint);
      path.reset();
      // Back to STROKE for the connectors; the dots above were drawn in whatever style the fills
      // left.
      paint.setStyle(Paint.Style.STROKE);
      // Two connectors of the same shape. Each runs horizontally from the left column to
      // thirdWidth + tripleUnit, bends along a quadratic whose control point is one unit further
      // right and two units down, ends four units lower, then returns left to sixthWidth.
      path.moveTo(this.thirteenthWidth, this.height - this.quarterHeight);
      path.lineTo(this.thirdWidth + this.tripleUnit, this.height - this.quarterHeight);
      path.quadTo(this.thirdWidth + this.quadUnit, this.height - this.quarterHeight + this.doubleUnit, this.thirdWidth + this.tripleUnit, this.height - this.quarterHeight + this.quadUnit);
      path.lineTo(this.sixthWidth, this.height - this.quarterHeight + this.quadUnit);
      path.moveTo(this.thirteenthWidth, this.halfHeight + this.sixthHeight);
      path.lineTo(this.thirdWidth + this.tripleUnit, this.halfHeight + this.sixthHeight);
      path.quadTo(this.thirdWidth + this.quadUnit, this.halfHeight + this.sixthHeight + this.doubleUnit, this.thirdWidth + this.tripleUnit, this.halfHeight + this.sixthHeight + this.quadUnit);
      path.lineTo(this.sixthWidth, this.halfHeight + this.sixthHeight + this.quadUnit);
      canvas.drawPath(path, paint);
   }
}
