package codec;

/**
 * STAND-IN. The app keeps its links encoded on purpose; this build holds no decoder for them.
 * decode() always fails, and every caller catches the failure.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        throw new UnsupportedOperationException("Encoded links are not decoded in this build");
    }
}
