/*
 * Reads and writes the app's settings in one private SharedPreferences file, turning each R.string
 * key id into its text through context.getString, so the resource's text is the stored key. Typed
 * getters return the caller's default when a key is absent, and the named getters fix the defaults
 * for dark mode, temperature unit, weather detail and three days of forecast highs and lows.
 */
package format;

import android.content.Context;
import android.content.SharedPreferences;

import com.lwsipl.visionarylauncher2.R;

/**
 * The app's settings, kept in its SharedPreferences under the R.string.pref_key__* strings. One
 * store serves every caller: ThemeConfig.instance and ThemeManager.getInstance().prefs both name
 * it.
 */
public final class ThemeConfig {
    /**
     * Never assigned in this class; it stays null until set elsewhere, and
     * ThemeManager.getInstance() copies it on every call.
     */
    public static ThemeConfig instance;

    public final Context context;
    public final SharedPreferences sharedPreferences;

    public ThemeConfig(Context context) {
        this.context = context;
        // The file name is the package name plus "_preferences", the name Android uses for an
        // app's default preferences file.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final String getString(int keyId, String defaultValue) {
        return sharedPreferences.getString(context.getString(keyId), defaultValue);
    }

    public final int getInt(int keyId, int defaultValue) {
        // A key stored with another type makes SharedPreferences throw ClassCastException rather
        // than return the default.
        return sharedPreferences.getInt(context.getString(keyId), defaultValue);
    }

    public final boolean getBoolean(int keyId, boolean defaultValue) {
        return sharedPreferences.getBoolean(context.getString(keyId), defaultValue);
    }

    public final void putString(int keyId, String value) {
        // apply() updates the in-memory map at once and writes the file in the background, so a
        // read right after sees the new value.
        sharedPreferences.edit().putString(context.getString(keyId), value).apply();
    }

    public final void putInt(int keyId, int value) {
        sharedPreferences.edit().putInt(context.getString(keyId), value).apply();
    }

    public final void putBoolean(int keyId, boolean value) {
        sharedPreferences.edit().putBoolean(context.getString(keyId), value).apply();
    }

    /** Colours are kept as hex digits without '#'. */
    public final void putColor(int keyId, String colorHex) {
        putString(keyId, colorHex);
    }

    public final boolean isDarkMode() {
        return getBoolean(R.string.pref_key__is_dark_mode, false);
    }

    /** "C" unless another unit is stored; temperatures are stored in °C. */
    public final String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final String getWeatherDetail() {
        return getString(R.string.pref_key__weather_detail, "");
    }

    public final int getDayOneHigh() {
        // Until a forecast is stored the days show 10 and 5 °C; through
        // ConnectivityState.convertTemp, 10 gives 10 * 9 / 5 + 32 = 50 °F.
        return getInt(R.string.pref_key__day1_high, 10);
    }

    public final int getDayOneLow() {
        return getInt(R.string.pref_key__day1_low, 5);
    }

    public final int getDayTwoHigh() {
        return getInt(R.string.pref_key__day2_high, 10);
    }

    public final int getDayTwoLow() {
        return getInt(R.string.pref_key__day2_low, 5);
    }

    public final int getDayThreeHigh() {
        return getInt(R.string.pref_key__day3_high, 10);
    }

    public final int getDayThreeLow() {
        return getInt(R.string.pref_key__day3_low, 5);
    }
}
