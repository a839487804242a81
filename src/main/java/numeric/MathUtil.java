package numeric;

import android.graphics.Paint;

public final class MathUtil {

    private MathUtil() {
    }

    /**
     * A new Paint with the given flags that copies every attribute of source, then takes style.
     */
    public static Paint copyWithStyle(Paint source, Paint.Style style, int flags) {
        Paint copy = new Paint(flags);
        copy.set(source);
        copy.setStyle(style);
        return copy;
    }

    /** value * numerator / denominator + offset, in integer maths. */
    public static int fractionPlus(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /** base - length * numerator / denominator. */
    public static float minusScaled(float length, float numerator, float denominator, float base) {
        return base - length * numerator / denominator;
    }
}
