package graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import text.HexStrings;

/**
 * Colour and path steps shared by the views. A colour is a prefix ("#" or "#" plus two alpha
 * digits) followed by six hex digits without '#'.
 */
public final class ColorPaints {

    private ColorPaints() {
    }

    /** Sets paint to the colour prefix + hex. */
    public static void applyColor(CharSequence prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /**
     * prefix, then the alpha for percent (see HexStrings.toHex), then hex: 20 and "#" give "#33"
     * plus hex.
     */
    public static String hexWithAlpha(int percent, StringBuilder prefix, String hex) {
        return prefix.append(HexStrings.toHex(percent)).append(hex).toString();
    }

    /** hexWithAlpha for percent - step, the fainter shade beside it. */
    public static String hexWithAlphaStep(int percent, int step, StringBuilder prefix, String hex) {
        return hexWithAlpha(percent - step, prefix, hex);
    }

    /** Line to (x, y - length * fraction). */
    public static void lineToAbove(float length, float fraction, float y, Path path, float x) {
        path.lineTo(x, y - length * fraction);
    }

    /** Line to (x, bottom - length * fraction). */
    public static void lineToAboveBottom(float length, float fraction, float bottom, Path path, float x) {
        path.lineTo(x, bottom - length * fraction);
    }

    /** Line to (x, y + length * fraction). */
    public static void lineToBelow(float length, float fraction, float y, Path path, float x) {
        path.lineTo(x, y + length * fraction);
    }

    /** Line to (x, length * numerator / denominator). */
    public static void lineToScaled(float length, float numerator, float denominator, Path path, float x) {
        path.lineTo(x, length * numerator / denominator);
    }

    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /** x of the point at angle (radians, clockwise from 3 o'clock) and radius from center. */
    public static double pointX(double angle, double radius, double center) {
        return center + radius * Math.cos(angle);
    }
}
