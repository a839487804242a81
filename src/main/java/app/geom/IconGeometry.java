package app.geom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Coordinate sums and paint steps shared by the views.
 */
public final class IconGeometry {

    private IconGeometry() {
    }

    public static void applyLayoutParams(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static String concat(String prefix, String hex) {
        return prefix + hex;
    }

    public static int parseColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** Draws path, then returns the x centre of bounds. */
    public static float drawPathEdge(Canvas canvas, Path path, Paint paint, RectF bounds) {
        canvas.drawPath(path, paint);
        return bounds.centerX();
    }

    /** height - from + shift - inset. */
    public static int offsetY(int height, int from, int shift, int inset) {
        return height - from + shift - inset;
    }

    /** height - from + shift + inset. */
    public static int insetY(int height, int from, int shift, int inset) {
        return height - from + shift + inset;
    }

    /** x + bounds.width() * fraction. */
    public static float interpolateX(RectF bounds, float fraction, float x) {
        return x + bounds.width() * fraction;
    }

    /** y of the point at angle (radians, clockwise from 3 o'clock) and radius from center. */
    public static double pointY(double angle, double radius, double center) {
        return center + radius * Math.sin(angle);
    }

    /** Sets the style and returns a builder holding prefix, to which the colour digits go. */
    public static StringBuilder stylePaint(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
