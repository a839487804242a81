/*
 * Robolectric tests that register fake apps with the shadow package manager, start the Launcher
 * activity, and then check the home layout's child order, the weather widget's text and geometry,
 * the shared settings store, and what clicking a shortcut starts. The install helper creates a
 * package, icon and launcher activity for a label, and start calls it for every name in APPS
 * before building the activity so that the launcher's app query finds them. The tests reach
 * launcher state through the static ThemeConfig.instance and Launcher.viewRegistry. The screen
 * helper then measures, lays out and draws the decor view into a bitmap.
 */
package com.lwsipl.visionarylauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.control.CenterButtonView;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.ClockView2;
import app.widget.DateView;
import app.widget.GlyphView;
import app.widget.IconView;
import app.widget.ToggleStatusView;
import app.widget.WeatherWidget;
import app.widget2.ColorRingView;
import format.ThemeConfig;
import format.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Starts the Launcher as the system does on a 1080 x 2000 phone with four apps installed, and
 * writes what the screen shows to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class HomeScreenTest {
    /**
     * Order matters because the shortcut slots at home children 5 to 8 are asserted against
     * APPS[i] in this order.
     */
    public static final String[] APPS = {"Browser", "Camera", "Mail", "Phone"};

    /**
     * The activity is built only after every install, and setup runs it through create, start and
     * resume before the result is returned.
     */
    public static Launcher start() {
        for (String app : APPS) {
            install(app);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Advancing the main looper 400 ms runs work the launcher posted or delayed, so callers
        // see finished views.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return launcher;
    }

    /** Installs an app named label, package sample.label, with a launch activity. */
    public static String install(String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        // For example, "Camera" becomes package "sample.camera", and its activity becomes
        // "sample.camera.Main".
        info.packageName = "sample." + label.toLowerCase();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        packageManager.setApplicationIcon(info.packageName, new ColorDrawable(0xFF2196F3));
        ComponentName component = new ComponentName(info.packageName, info.packageName + ".Main");
        // The activity must exist before an intent filter is attached to it.
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // The MAIN action with the LAUNCHER category is what makes the activity count as a
        // launchable app.
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
        return info.packageName;
    }

    public static Bitmap screen(Launcher launcher) {
        View root = launcher.getWindow().getDecorView();
        // 1080 x 2000 px equals the configured 540dp x 1000dp at xhdpi's 2x scale, and EXACTLY
        // forces the root to that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888);
        // Drawing comes after measure and layout because the views draw within the bounds those
        // steps set.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void startShowsTheHomeScreen() throws Exception {
        BatteryManager battery = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // The capacity is set before start so the battery view reads 76 when it is created.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        Launcher launcher = start();
        assertEquals(20, launcher.topOffset);
        assertEquals(Launcher.PAGE_HOME, launcher.currentPage);
        RelativeLayout home = launcher.homeLayout;
        // The home layout must be the first child of the content frame.
        assertSame(home, ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
        // Background, quote layer, digital clock, toggles, keyboard button, four shortcuts, menu.
        IconView background = (IconView) home.getChildAt(0);
        GlyphView quotes = (GlyphView) home.getChildAt(1);
        assertTrue(home.getChildAt(2) instanceof ClockView2);
        assertTrue(home.getChildAt(3) instanceof ToggleStatusView);
        assertTrue(home.getChildAt(4) instanceof CenterButtonView);
        for (int i = 0; i < 4; i++) {
            // Each shortcut is a ViewGroup whose child at index 1 is its label.
            TextView label = (TextView) ((ViewGroup) home.getChildAt(5 + i)).getChildAt(1);
            assertEquals(APPS[i], label.getText().toString());
        }
        assertTrue(home.getChildAt(9) instanceof ColorRingView);
        // The 10 children are 5 fixed views, 4 shortcuts and the menu ring.
        assertEquals(10, home.getChildCount());
        assertTrue(quotes.getChildAt(0) instanceof ImageView);
        assertTrue(quotes.getChildAt(1) instanceof DateView);
        assertTrue(quotes.getChildAt(2) instanceof ClockView);
        assertTrue(quotes.getChildAt(3) instanceof BatteryView);
        // The weather, with every field its drawing reads inside its box.
        WeatherWidget weather = (WeatherWidget) background.getChildAt(0);
        // These are the values produced by the settings that start leaves behind.
        assertEquals("7°C", weather.tempText);
        assertEquals("Max : 10°C", weather.maxText);
        assertEquals("F0A30A", weather.colorHex);
        assertSame(ThemeConfig.instance, weather.prefs);
        // The icon, third-column and divider x positions, and the y positions below, must each
        // fall strictly inside the widget box.
        int[] xs = {weather.iconLeft, weather.iconRight + weather.columnWidth + weather.iconWidth + weather.thirdColumnOffset, weather.dividerX};
        int[] ys = {weather.iconTop, weather.iconMid, weather.iconBottom, weather.tempY, weather.forecastY, weather.rangeY,
                weather.minMaxY + weather.rangeY, weather.minMaxY + weather.height / 20};
        for (int x : xs) {
            assertTrue(x > 0 && x < weather.width);
        }
        for (int y : ys) {
            assertTrue(y > 0 && y < weather.height);
        }
        assertTrue(weather.conditionY < weather.minMaxY && weather.textSizeO > 0 && weather.padding > 0);

        Bitmap bitmap = screen(launcher);
        File out = new File("target/home-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows that the PNG was written, and the relative path resolves against
        // the working directory.
        assertTrue(out.length() > 0);
    }

    @Test
    public void settingsAreOneStoreThatTheLayoutWrites() {
        start();
        // The theme manager must hold the same settings object the tests write to.
        assertSame(ThemeConfig.instance, ThemeManager.getInstance().prefs);
        assertEquals("white_appfilter", ThemeConfig.instance.getString(R.string.pref_key__iconpack_xml_name, ""));
        assertEquals("Launcher", ThemeConfig.instance.sharedPreferences.getString("pref_key__app_name", ""));
    }

    @Test
    public void weatherConvertsOtherUnitsAndNamesTheNextDays() {
        Launcher launcher = start();
        WeatherWidget weather = (WeatherWidget) Launcher.viewRegistry.weatherViews.get(0);
        ThemeConfig.instance.putString(R.string.pref_key__temp_unit, "F");
        ThemeConfig.instance.putInt(R.string.pref_key__temp_current, 20);
        ThemeConfig.instance.putInt(R.string.pref_key__day3_low, -5);
        weather.reloadData();
        // 20°C converts to 20 * 9 / 5 + 32 = 68°F.
        assertEquals("68°F", weather.tempText);
        // A stored minimum of 5°C becomes 41°F.
        assertEquals("Min : 41°F", weather.minText);
        // The day-3 high of 10°C becomes 50°F and the low of -5°C becomes -9 + 32 = 23°F.
        assertEquals("50-23°F", weather.day3Range);
        ThemeConfig.instance.putString(R.string.pref_key__temp_unit, "c");
        weather.reloadData();
        // With the lowercase unit "c", the value is not converted, and the unit is shown as
        // written.
        assertEquals("20°c", weather.tempText);
        LocalDate today = LocalDate.now();
        // Day names are the full weekday names, in the default locale, for one and three days
        // after today.
        assertEquals(today.plusDays(1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()), weather.day1Name);
        assertEquals(today.plusDays(3).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()), weather.day3Name);
    }

    @Test
    public void shortcutsShowOnlyInstalledAppsAndStartThem() {
        install("Camera");
        install("Phone");
        // Only Camera and Phone are installed here, and the looper is not idled before the layout
        // is read.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RelativeLayout home = launcher.homeLayout;
        // Two shortcut slots are filled; the other two stay empty.
        assertEquals(8, home.getChildCount());
        // Child 6 is the second shortcut, Phone, and clicking it should start that app's launch
        // activity.
        home.getChildAt(6).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("sample.phone", started.getComponent().getPackageName());
    }
}
