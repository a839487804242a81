package app.colorview;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Path and paint steps shared by the views.
 */
public final class ArcPathHelper {

    private ArcPathHelper() {
    }

    /** Sets the style and the colour prefix + hex. */
    public static void applyStyleColor(Paint paint, Paint.Style style, String prefix, String hex) {
        paint.setStyle(style);
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /**
     * Adds a line to (x, y), then returns the next x, width - from + step. Nested calls thus add
     * their lines innermost first.
     */
    public static float lineToNextX(Path path, float x, float y, int width, int from, int step) {
        path.lineTo(x, y);
        return width - from + step;
    }

    public static String buildLabel(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Moves to (x, y - length * fraction). */
    public static void moveToAbove(float length, float fraction, float y, Path path, float x) {
        path.moveTo(x, y - length * fraction);
    }

    /** Moves to (x, bottom - length * fraction). */
    public static void moveToAboveBottom(float length, float fraction, float bottom, Path path, float x) {
        path.moveTo(x, bottom - length * fraction);
    }

    /** Moves to (x, y + length * fraction). */
    public static void moveToBelow(float length, float fraction, float y, Path path, float x) {
        path.moveTo(x, y + length * fraction);
    }

    /** base + length * numerator / denominator. */
    public static float plusScaled(float length, float numerator, float denominator, float base) {
        return base + length * numerator / denominator;
    }

    /** center - bounds.width() * scale / divisor: the near edge of a span scaled about center. */
    public static float scaledStart(RectF bounds, float scale, float divisor, float center) {
        return center - bounds.width() * scale / divisor;
    }

    /** center + bounds.width() * scale / divisor: the far edge of a span scaled about center. */
    public static float scaledEnd(RectF bounds, float scale, float divisor, float center) {
        return center + bounds.width() * scale / divisor;
    }
}
