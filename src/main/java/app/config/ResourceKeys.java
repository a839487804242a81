package app.config;

/**
 * Key of the resource set the home screen is built with; null while none is chosen.
 */
public final class ResourceKeys {
    public static String currentKey;

    private ResourceKeys() {
    }
}
