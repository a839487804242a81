/*
 * Renders a square shape layer whose look depends on shapeType. drawShape resets the shared Paint,
 * prepares a color, shader or stroke for that type, and then passes the Canvas to one of three
 * abstract hooks that subclasses implement, sometimes after drawing a rounded-rect backdrop
 * itself. The constructor copies size, shape, colors and gradient color sets from a ShapeConfig
 * and derives bounds and a scaled innerRect from them. Gradients are built lazily and cached. The
 * stroke inset and expandBounds each change innerRect at most once, so the order of the first
 * type-2 draw and expandBounds matters.
 */
package ui.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.colorview.ArcPathHelper;
import app.geom.IconGeometry;
import graphics.ColorPaints;

public abstract class GradientShapeView extends RelativeLayout {
    /**
     * Shared by drawShape and the subclass hooks; drawShape resets it at the start of every call,
     * so settings from an earlier draw do not carry over.
     */
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public RectF contentRect;
    public final RectF workRect;
    public final RectF auxRect;
    /**
     * Kept in step with innerRect after the stroke inset and expandBounds; type 2 derives its
     * stroke width from it.
     */
    public float innerWidth;
    public int shapeType;
    /**
     * Color sets of hex strings without the leading #; only the first set is read, as two stops,
     * or three for shape type 6.
     */
    public final String[][] gradientColors;
    /**
     * Hex strings without the leading #, which get # prepended before parsing. A null color
     * becomes the string #null, which Color.parseColor rejects with IllegalArgumentException, so
     * any type that reads a color needs it set.
     */
    public String primaryColor;
    public String secondaryColor;
    public String tertiaryColor;
    /**
     * Once built it is never cleared here, so later changes to bounds or gradientColors do not
     * rebuild it. Types 3 and 6 and ensurePrimaryGradient share it, and whichever builds it first
     * fixes its stops and geometry.
     */
    public LinearGradient primaryGradient;
    public LinearGradient secondaryGradient;

    public float strokeWidth;
    public float cornerUnit;

    // Set until the first stroke draw has inset the inner rect by half the stroke width
    public boolean needsStrokeInset;

    public final RectF extraRect;
    public final RectF spareRect;
    public final RectF scratchRect;
    public final RectF innerRect;
    public boolean expanded;
    public float centerX, centerY, radius, innerRadius, outerRadius, startX, startY, endX, endY, offsetX, offsetY,
            spacing, cornerRadius, shapeWidth, shapeHeight, halfWidth, halfHeight, insetSize, lineLength, lineGap,
            arcStart;
    public double angle;
    public float arcSweep, pointX, pointY, controlX, controlY, marginX, marginY, unitSize, scaleFactor, dotRadius,
            labelSize, labelOffset, lineWidth;


    public GradientShapeView(Context context, ShapeConfig cfg) {
        super(context);
        // A layout skips onDraw by default; this one draws even with no background set.
        setWillNotDraw(false);
        shapeType = 1;
        this.expanded = false;
        int size = cfg.size;
        this.shapeType = cfg.shape;
        gradientColors = cfg.gradients;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.bounds = new RectF();
        this.contentRect = new RectF();
        this.workRect = new RectF();
        this.auxRect = new RectF();
        this.extraRect = new RectF();
        this.spareRect = new RectF();
        this.scratchRect = new RectF();
        bounds.set(0.0f, 0.0f, size, size);
        // The factor passed to ArcPathHelper is one minus the configured inset, so an inset of 0.2
        // passes 0.8.
        float average = 1.0f - cfg.inset;
        innerRect = new RectF();
        innerRect.set(
                ArcPathHelper.scaledStart(this.bounds, average, 2.0f, this.bounds.centerX()),
                ArcPathHelper.scaledStart(this.bounds, average, 2.0f, this.bounds.centerY()),
                ArcPathHelper.scaledEnd(this.bounds, average, 2.0f, this.bounds.centerX()),
                ArcPathHelper.scaledEnd(this.bounds, average, 2.0f, this.bounds.centerY())
        );
        this.innerWidth = innerRect.width();
        String[] colors = cfg.colors;
        // Missing entries leave the color fields null instead of failing here; any failure comes
        // later, when a draw type parses them.
        if (colors != null && colors.length > 0) primaryColor = colors[0];
        if (colors != null && colors.length > 1) secondaryColor = colors[1];
        if (colors != null && colors.length > 2) tertiaryColor = colors[2];
        if (gradientColors != null && gradientColors.length > 0)
            primaryGradient = null;
        if (gradientColors != null && gradientColors.length > 1)
            secondaryGradient = null;
        needsStrokeInset = true;
    }


    // ==================== Abstract drawing methods (implemented by subclasses) ====================

    /**
     * Draws the layer used by shape types 1 and 5.
     */
    public abstract void drawIcon(Canvas canvas);

    /**
     * Draws the layer used by shape types 0, 3, 4 and 6.
     */
    public abstract void drawSolid(Canvas canvas);

    /**
     * Draws the stroked layer used by shape type 2.
     */
    public abstract void drawOutline(Canvas canvas);

    /**
     * Master shape renderer - dispatches to the appropriate drawing method
     * based on the shape type.
     */
    public final void drawShape(Canvas canvas) {
        Paint paint = this.paint;
        // Clears any shader, style or stroke width left by a hook; anti-aliasing is then set
        // explicitly instead of relying on the constructor's flag.
        paint.reset();
        paint.setAntiAlias(true);
        int shapeType = this.shapeType;
        String col1 = primaryColor;
        String[][] gradientColors = this.gradientColors;
        String col2 = secondaryColor;
        RectF bounds = this.bounds;
        switch (shapeType) {
            case 0:
                // Solid layer in the secondary color
                paint.setColor(Color.parseColor("#" + col2));
                drawSolid(canvas);
                break;
            case 1:
                // Rounded rect with primary color
                ColorPaints.applyColor("#", col1, paint);
                paint.setStyle(Paint.Style.FILL);
                // Corner radius is a fifth of the width, 20 pixels for a 100-pixel shape; types 3
                // and 4 use the same ratio.
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                drawIcon(canvas);
                break;
            case 2:
                // Outline with a stroke scaled to the inner width
                if (needsStrokeInset) {
                    needsStrokeInset = false;
                    strokeWidth = innerWidth * 0.045f;
                    RectF inner = innerRect;
                    float sw = strokeWidth;
                    inner.set(inner.left + sw / 2.0f, inner.top + sw / 2.0f,
                            inner.right - sw / 2.0f, inner.bottom - sw / 2.0f);
                    innerWidth = inner.width();
                }
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                drawOutline(canvas);
                break;
            case 3:
                // Primary gradient rounded rect
                if (primaryGradient == null && gradientColors != null && gradientColors.length > 0) {
                    String[] grad = gradientColors[0];
                    if (grad != null && grad.length >= 2) {
                        primaryGradient = new LinearGradient(
                                bounds.left, bounds.top, bounds.right, bounds.bottom,
                                new int[]{IconGeometry.parseColor(new StringBuilder("#"), grad[0]),
                                        IconGeometry.parseColor(new StringBuilder("#"), grad[1])},
                                new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                    }
                }
                paint.setShader(primaryGradient);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                // Secondary inner layer
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor("#" + col2));
                drawSolid(canvas);
                break;
            case 4:
                // Primary rounded rect, then a solid layer in the secondary color
                ColorPaints.applyColor("#", col1, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(bounds, bounds.width() * 0.2f, bounds.width() * 0.2f, paint);
                paint.setColor(Color.parseColor("#" + col2));
                drawSolid(canvas);
                break;
            case 5:
                paint.reset();
                paint.setAntiAlias(true);
                drawIcon(canvas);
                break;
            case 6:
                // Three-stop gradient
                if (primaryGradient == null && gradientColors != null && gradientColors.length > 0) {
                    String[] grad = gradientColors[0];
                    if (grad != null && grad.length >= 3) {
                        primaryGradient = new LinearGradient(
                                bounds.left, bounds.top, bounds.right, bounds.bottom,
                                new int[]{
                                        IconGeometry.parseColor(new StringBuilder("#"), grad[0]),
                                        IconGeometry.parseColor(new StringBuilder("#"), grad[1]),
                                        IconGeometry.parseColor(new StringBuilder("#"), grad[2])
                                },
                                new float[]{0.25f, 0.5f, 0.75f},
                                Shader.TileMode.CLAMP);
                    }
                }
                // No rounded backdrop is drawn here; the shader is set before the style-and-color
                // call for the secondary color, and drawSolid gets that paint.
                paint.setShader(primaryGradient);
                ArcPathHelper.applyStyleColor(paint, Paint.Style.FILL, "#", col2);
                drawSolid(canvas);
                break;
            default:
                break;
        }
    }


    // ==================== Gradient Lazy Initializers ====================

    /**
     * Create a linear gradient using the first gradient color set.
     *
     * @param startX x0       start x
     * @param startY y0       start y
     * @param endX   x1       end x
     * @param endY   y1       end y
     * @param pos0   start    first color position
     * @param pos1   end      last color position
     */
    public final void ensurePrimaryGradient(float startX, float startY, float endX, float endY,
                                            float pos0, float pos1) {
        // Does nothing once primaryGradient exists, so the first caller's coordinates and stops
        // win; without a first set of at least two colors it stays null.
        if (primaryGradient == null && gradientColors != null && gradientColors.length > 0) {
            String[] grad = gradientColors[0];
            if (grad != null && grad.length >= 2) {
                primaryGradient = new LinearGradient(
                        startX, startY, endX, endY,
                        new int[]{IconGeometry.parseColor(new StringBuilder("#"), grad[0]),
                                IconGeometry.parseColor(new StringBuilder("#"), grad[1])},
                        new float[]{pos0, pos1},
                        Shader.TileMode.CLAMP);
            }
        }
    }

    /**
     * Create the secondary linear gradient, also from the first gradient color set.
     */
    public final void ensureSecondaryGradient(float startX, float startY, float endX, float endY,
                                              float pos0, float pos1) {
        // Cached separately from primaryGradient, so the same two colors can lie along a different
        // line or stop range; it too is built only once.
        if (secondaryGradient == null && gradientColors != null && gradientColors.length > 0) {
            String[] grad = gradientColors[0];
            if (grad != null && grad.length >= 2) {
                secondaryGradient = new LinearGradient(
                        startX, startY, endX, endY,
                        new int[]{IconGeometry.parseColor(new StringBuilder("#"), grad[0]),
                                IconGeometry.parseColor(new StringBuilder("#"), grad[1])},
                        new float[]{pos0, pos1},
                        Shader.TileMode.CLAMP);
            }
        }
    }

    // ==================== Bounds Manipulation ====================

    /**
     * Expand the innerRect by a given amount in all directions, only the first time it is called.
     */
    public final void expandBounds(float amount) {
        // One-shot: with innerWidth 80 and amount 5 the rect grows to 90 wide, and a second call
        // changes nothing. A negative amount shrinks it instead.
        if (!expanded) {
            expanded = true;
            innerRect.set(
                    innerRect.left - amount,
                    innerRect.top - amount,
                    innerRect.right + amount,
                    innerRect.bottom + amount);
            innerWidth = innerRect.width();
        }
    }
}
