/*
 * Draws a camera glyph in three styles, drawSolid, drawIcon and drawOutline, using the path and
 * paint inherited from GradientShapeView. getCamera rebuilds the body outline from bounds and
 * innerWidth, so every coordinate scales with the view. drawSolid and drawIcon call it first and
 * then add the lens to the same path, while drawOutline resets the path and builds its own
 * strokes. onDraw hands the canvas to the inherited drawShape.
 */
package app.geom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.colorview.ArcPathHelper;
import app.colorview.ArcPainter;
import graphics.ColorPaints;
import ui.shape.GradientShapeView;
import ui.shape.ShapeConfig;

public final class CameraIcon extends GradientShapeView {

    public CameraIcon(Context context, ShapeConfig env) {
        super(context, env);
    }

    // Builds the camera body outline into the shared path.
    private void getCamera() {
        // The reset comes first because every draw method shares this path, and leftover contours
        // would be filled along with the body. The outline goes round the body with a quadratic
        // curve at each corner and around the raised section, which lies between roughly 0.22 and
        // 0.78 of the width.
        path.reset();
        ArcPathHelper.moveToAbove(innerWidth, 0.19f, bounds.bottom, path, bounds.left);
        ColorPaints.lineToBelow(innerWidth, 0.34f, bounds.top, path, bounds.left);
        // Upper left corner, with its control point on the left edge. With innerWidth 100 and
        // bounds at 0,0, the curve's control is (0,27) and it ends at (7,25).
        path.quadTo(
                bounds.left, bounds.top + innerWidth * 0.34f - innerWidth * 0.07f,
                bounds.left + innerWidth * 0.07f, bounds.top + innerWidth * 0.32f - innerWidth * 0.07f
        );
        ColorPaints.lineToAbove(innerWidth, 0.07f, bounds.top + innerWidth * 0.32f, path,
                IconGeometry.interpolateX(bounds, 0.22f, bounds.left));
        path.quadTo(
                IconGeometry.interpolateX(bounds, 0.27f, bounds.left), bounds.top + innerWidth * 0.32f - innerWidth * 0.07f,
                IconGeometry.interpolateX(bounds, 0.29f, bounds.left), bounds.top + innerWidth * 0.15f
        );
        path.quadTo(
                IconGeometry.interpolateX(bounds, 0.3f, bounds.left), bounds.top + innerWidth * 0.1f,
                bounds.left + innerWidth * 0.33f, bounds.top + innerWidth * 0.1f
        );
        ColorPaints.lineToBelow(innerWidth, 0.1f, bounds.top, path, bounds.left + innerWidth * 0.67f);
        path.quadTo(
                bounds.right - bounds.width() * 0.29f, bounds.top + innerWidth * 0.1f,
                bounds.right - bounds.width() * 0.28f, bounds.top + innerWidth * 0.15f
        );
        ColorPaints.lineToBelow(innerWidth, 0.22f, bounds.top, path, bounds.right - bounds.width() * 0.26f);
        path.quadTo(
                bounds.right - bounds.width() * 0.26f, bounds.top + innerWidth * 0.25f,
                bounds.right - bounds.width() * 0.22f, bounds.top + innerWidth * 0.25f
        );
        ColorPaints.lineToBelow(innerWidth, 0.25f, bounds.top, path, bounds.right - bounds.width() * 0.09f);
        path.quadTo(
                bounds.right, bounds.top + innerWidth * 0.25f,
                bounds.right, bounds.top + innerWidth * 0.35f
        );
        ColorPaints.lineToAbove(innerWidth, 0.19f, bounds.bottom, path, bounds.right);
        // The lower corners bend over 0.1 of innerWidth, which is wider than the 0.07 bend at the
        // upper left.
        path.quadTo(
                bounds.right, bounds.bottom - innerWidth * 0.1f,
                bounds.right - innerWidth * 0.1f, bounds.bottom - innerWidth * 0.1f
        );
        ColorPaints.lineToAbove(innerWidth, 0.1f, bounds.bottom, path, bounds.left + innerWidth * 0.1f);
        path.quadTo(
                bounds.left, bounds.bottom - innerWidth * 0.1f,
                bounds.left, bounds.bottom - innerWidth * 0.19f
        );
        // close() joins the last point back to the start, so the body is one closed contour ready
        // to fill.
        path.close();
    }

    @Override
    public void drawSolid(Canvas canvas) {
        getCamera();

        // The lens circle goes into the body's path, and EVEN_ODD fill turns the overlap into a
        // hole. With innerWidth 100 this cuts an opening of radius 25 centred 5 px below the
        // middle.
        path.addCircle(bounds.centerX(), bounds.centerY() + innerWidth * 0.05f, innerWidth * 0.25f, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

        // A disk of radius 15 sits inside that hole and leaves a 10 px ring between the lens and
        // the body.
        canvas.drawCircle(bounds.centerX(), bounds.centerY() + innerWidth * 0.05f, innerWidth * 0.15f, paint);
    }

    @Override
    public void drawIcon(Canvas canvas) {
        // The primary gradient runs from the bottom up to 0.1 of innerWidth above the centre and
        // later fills the body and lens. The secondary gradient spans top to bottom.
        ensurePrimaryGradient(bounds.centerX(), bounds.bottom, bounds.centerX(), bounds.centerY() - innerWidth * 0.1f, 0.0f, 1.0f);
        ensureSecondaryGradient(bounds.centerX(), bounds.top, bounds.centerX(), bounds.bottom, 0.0f, 1.0f);

        // drawPathEdge receives the paint already carrying secondaryColor.
        ColorPaints.applyColor(new StringBuilder("#"), secondaryColor, paint);

        getCamera();
        // The lens is centred on the x that drawPathEdge returns, while the inner disk below uses
        // bounds.centerX().
        float centerX = IconGeometry.drawPathEdge(canvas, path, paint, bounds);
        path.addCircle(centerX, bounds.centerY() + innerWidth * 0.05f, innerWidth * 0.25f, Path.Direction.CW);

        paint.setShader(primaryGradient);
        canvas.drawPath(path, paint);

        // reset() clears the gradient shader, which would otherwise win over the solid colour set
        // next. Anti-aliasing is restored because reset() clears it too.
        paint.reset();paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + secondaryColor));
        canvas.drawCircle(bounds.centerX(), bounds.centerY() + innerWidth * 0.05f, innerWidth * 0.15f, paint);

        // Leaves the paint plain for whatever draws next.
        paint.reset();paint.setAntiAlias(true);
    }

    @Override
    public void drawOutline(Canvas canvas) {
        // cornerUnit is 0.01 of innerWidth, so the 6-unit corners below bend over 0.06 of
        // innerWidth.
        cornerUnit = innerWidth * 0.01f;
        ColorPaints.applyColor(new StringBuilder("#"), secondaryColor, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // First stroke: from 0.003 of innerWidth inside the right edge it goes up 0.026, across
        // the top, down the left side and 0.46 along the bottom, leaving an open frame. Its
        // horizontal span is 0.06 + 0.875 + 0.06 = 0.995 of innerWidth.
        path.reset();
        ArcPathHelper.moveToBelow(innerWidth, 0.315f, bounds.top, path, bounds.right - innerWidth * 0.003f);
        path.rLineTo(0, -innerWidth * 0.026f);
        path.rQuadTo(0, -cornerUnit * 6, -cornerUnit * 6, -cornerUnit * 6);
        path.rLineTo(-innerWidth * 0.875f, 0);
        path.rQuadTo(-cornerUnit * 6, 0, -cornerUnit * 6, cornerUnit * 6);
        path.rLineTo(0, innerWidth * 0.585f);
        path.rQuadTo(0, cornerUnit * 6, cornerUnit * 6, cornerUnit * 6);
        path.rLineTo(innerWidth * 0.46f, 0);
        // The inner call runs first, so the frame is drawn before tertiaryColor and the path are
        // passed to the outer helper.
        ArcPainter.applyColorAndResetPath(ArcPainter.drawPathAndPrefix(canvas, path, paint, "#"), tertiaryColor, paint, path);

        // Second stroke: down 0.424 of innerWidth on the right side, a corner, then 0.31 to the
        // left along the bottom.
        ArcPathHelper.moveToBelow(innerWidth, 0.45f, bounds.top, path, bounds.right - innerWidth * 0.003f);
        path.rLineTo(0, innerWidth * 0.424f);
        path.rQuadTo(0, cornerUnit * 6, -cornerUnit * 6, cornerUnit * 6);
        path.rLineTo(-innerWidth * 0.31f, 0);
        canvas.drawPath(path, paint);
        // Lens ring of radius 0.2 of innerWidth, centred half the width in from the right and 0.58
        // down, stroked with the same paint.
        canvas.drawCircle(bounds.right - innerWidth * 0.5f, bounds.top + innerWidth * 0.58f, innerWidth * 0.2f, paint);

        ColorPaints.applyColor("#", secondaryColor, paint);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        // This shape is filled, not stroked. The inner edge climbs 0.108 of innerWidth to a flat
        // 0.398 run and comes back down, then steps 0.05 right, and the outer edge returns 0.12
        // higher, making a thin band over the raised top.
        path.reset();ArcPathHelper.moveToBelow(innerWidth, 0.206f, bounds.top, path, bounds.left + innerWidth * 0.25f);
        path.rLineTo(innerWidth * 0.037f, -innerWidth * 0.108f);
        path.rQuadTo(innerWidth * 0.002f, -cornerUnit, cornerUnit, -cornerUnit);
        path.rLineTo(innerWidth * 0.398f, 0);
        path.rQuadTo(cornerUnit, 0, innerWidth * 0.002f + cornerUnit, cornerUnit);
        path.rLineTo(innerWidth * 0.037f, innerWidth * 0.108f);
        path.rLineTo(innerWidth * 0.05f, 0);
        path.rLineTo(-innerWidth * 0.04f, -innerWidth * 0.12f);
        path.rQuadTo(-cornerUnit * 2, -cornerUnit * 5, -cornerUnit * 7, -cornerUnit * 5 + innerWidth * 0.005f);
        path.rLineTo(-innerWidth * 0.38f, 0);
        path.rQuadTo(-cornerUnit * 5, 0, -cornerUnit * 7 + innerWidth * 0.005f, cornerUnit * 5);
        path.rLineTo(-innerWidth * 0.0385f, innerWidth * 0.12f);
        // The outer return run ends about 0.05 of innerWidth left of and 0.005 below the start.
        // close() draws that short bottom edge of the band.
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawShape(canvas);
    }
}
