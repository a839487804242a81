package app.colorview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draw steps and path steps shared by the views. The steps taking (length, divisor, y, path, x)
 * go to x and y plus or minus length / divisor.
 */
public final class ArcPainter {

    private ArcPainter() {
    }

    /** Sets paint to the colour prefix + hex and empties path. */
    public static void applyColorAndResetPath(StringBuilder prefix, String hex, Paint paint, Path path) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        path.reset();
    }

    /** Sets the colour string, STROKE and the stroke width. */
    public static void applyStroke(String color, Paint paint, int strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Closes path, draws it and returns value + step. */
    public static int closeDrawAdvance(Path path, Canvas canvas, Path drawn, Paint paint, int value, int step) {
        path.close();
        canvas.drawPath(drawn, paint);
        return value + step;
    }

    /** Closes path, draws it and leaves it empty. */
    public static void closeDrawReset(Path path, Canvas canvas, Path drawn, Paint paint) {
        path.close();
        canvas.drawPath(drawn, paint);
        drawn.reset();
    }

    /** Draws path, then returns a builder holding prefix, to which the next colour goes. */
    public static StringBuilder drawPathAndPrefix(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    /** Draws path, then sets style for what follows. */
    public static void drawWithStyle(Canvas canvas, Path path, Paint paint, Paint.Style style) {
        canvas.drawPath(path, paint);
        paint.setStyle(style);
    }

    /** Line to (x, y + length / divisor). */
    public static void lineToOffset(float length, float divisor, float y, Path path, float x) {
        path.lineTo(x, y + length / divisor);
    }

    /** Line to (x, y - length / divisor). */
    public static void lineToUpper(float length, float divisor, float y, Path path, float x) {
        path.lineTo(x, y - length / divisor);
    }

    /** Moves to (x, y + length / divisor). */
    public static void moveToLower(float length, float divisor, float y, Path path, float x) {
        path.moveTo(x, y + length / divisor);
    }

    /** Moves to (x, y - length / divisor). */
    public static void moveToUpper(float length, float divisor, float y, Path path, float x) {
        path.moveTo(x, y - length / divisor);
    }
}
