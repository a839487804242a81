package format;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the home screen reads from the system (battery, radios, installed apps, day and month
 * names) and the system actions it starts. Every call uses Launcher.launcherContext.
 */
public final class ConnectivityState {
    /** Day and month names in the language of pref_key__language_code; refresh() rebuilds it. */
    public static LocaleNames names;

    private ConnectivityState() {
    }

    /** Re-reads the language setting. */
    public static void refresh() {
        names = new LocaleNames(ThemeConfig.instance.getString(R.string.pref_key__language_code, ""));
    }

    public static String localizeDay(String englishDay) {
        return names.day(englishDay);
    }

    public static String localizeMonth(String englishMonth) {
        return names.month(englishMonth);
    }

    /** The weekday daysAhead days from today, in the set language. */
    public static String getDayName(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysAhead);
        return localizeDay(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime()));
    }

    /** °C to °F. */
    public static int convertTemp(int celsius) {
        return celsius * 9 / 5 + 32;
    }

    /** Battery charge in percent. */
    public static float batteryLevel() {
        BatteryManager batteryManager = (BatteryManager) Launcher.launcherContext.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static boolean isCharging() {
        BatteryManager batteryManager = (BatteryManager) Launcher.launcherContext.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.isCharging();
    }

    public static boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) Launcher.launcherContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static boolean isAirplaneModeOn() {
        return Settings.Global.getInt(Launcher.launcherContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static int getStatusBarHeight() {
        int id = Launcher.launcherContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : Launcher.launcherContext.getResources().getDimensionPixelSize(id);
    }

    /** True when slot index has a package and that package can be launched. */
    public static boolean isVisible(int index, List<String> packages) {
        return index < packages.size()
                && Launcher.launcherContext.getPackageManager().getLaunchIntentForPackage(packages.get(index)) != null;
    }

    /**
     * The shortcut for packages[index]: its icon over its label, in a config.width by config.height
     * box placed at (config.x, config.y) with config.rules. A tap starts the app.
     */
    public static View createShortcutView(List<String> packages, int index, GaugeConfig config) {
        Context context = Launcher.launcherContext;
        PackageManager pm = context.getPackageManager();
        String packageName = packages.get(index);
        LinearLayout shortcut = new LinearLayout(context);
        shortcut.setOrientation(LinearLayout.VERTICAL);
        shortcut.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width, config.height);
        for (int rule : config.rules) {
            params.addRule(rule);
        }
        shortcut.setLayoutParams(params);
        shortcut.setX(config.x);
        shortcut.setY(config.y);
        shortcut.setPadding(0, config.margin / 2, 0, 0);
        try {
            if (config.hasIcon) {
                ImageView icon = new ImageView(context);
                icon.setLayoutParams(new LinearLayout.LayoutParams(config.imageWidth, config.imageHeight));
                icon.setImageDrawable(pm.getApplicationIcon(packageName));
                shortcut.addView(icon);
            }
            if (config.hasLabel) {
                TextView label = new TextView(context);
                label.setText(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
                // Half the configured size, so icon and label share the square box.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.labelTextSize / 2f);
                label.setTextColor(Color.parseColor("#" + config.labelColor));
                label.setTypeface(config.typeface);
                label.setSingleLine(true);
                label.setGravity(Gravity.CENTER_HORIZONTAL);
                shortcut.addView(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        shortcut.setOnClickListener(view -> launchApp(packageName));
        return shortcut;
    }

    /** Starts an installed app by package; does nothing when it has no launch activity. */
    public static void launchApp(String packageName) {
        Context context = Launcher.launcherContext;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens the system's battery screen. */
    public static void openBatterySettings(Context context) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands an event for a home-screen view to the Launcher, e.g. BIND_VIEW for "CLOCK". */
    public static void postEvent(ViewEvent event, String type) {
        Launcher.instance.onViewEvent(event.viewName, type);
    }

    /** Size in sp: base size plus the user's font-size step. */
    public static void styleText(TextView textView, int baseSize, int fontSize, String colorHex, Typeface typeface, int style) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + fontSize);
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
    }
}
