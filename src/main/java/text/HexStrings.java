package text;

import java.util.Locale;

public final class HexStrings {

    private HexStrings() {
    }

    /**
     * Two uppercase hex digits for an alpha given as a percentage, rounded: 10 gives "1A", 15 gives
     * "26" and 20 gives "33", the alpha bytes of the palette strings. Above 100 it gives three
     * digits, which Color.parseColor rejects.
     */
    public static String toHex(int percent) {
        return String.format(Locale.ROOT, "%02X", Math.round(percent * 255 / 100f));
    }
}
