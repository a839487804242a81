package format;

/**
 * Hands out the settings store; prefs is the same object as ThemeConfig.instance.
 */
public final class ThemeManager {
    private static ThemeManager sInstance;

    public ThemeConfig prefs;

    public static ThemeManager getInstance() {
        if (sInstance == null) {
            sInstance = new ThemeManager();
        }
        sInstance.prefs = ThemeConfig.instance;
        return sInstance;
    }
}
