/*
 * Tests that each home-screen widget shows the system state it finds at start and updates when
 * that state changes. Every test sets the shadowed system state before HomeScreenTest.start(),
 * takes the widget from Launcher.viewRegistry or from the home layout, changes the state, and
 * sends the matching broadcast through broadcast(). The clock helper reads the wall clock before
 * and after the refresh, so a minute rollover in between cannot fail it. The analog clock test
 * also checks that its repeating tick stops once the view is detached.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.lwsipl.visionarylauncher2.HomeScreenTest;
import com.lwsipl.visionarylauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

/** Each home-screen widget shows what the system reports and follows its changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class LiveWidgetsTest {
    /**
     * The shared application whose system services, settings and preferences every test changes.
     */
    final Application app = RuntimeEnvironment.getApplication();

    void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so idling runs the receivers before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryShowsLevelAndCharging() {
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // Set before start so that the widget's first read already sees 42 % and charging.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        shadowOf(battery).setIsCharging(true);
        HomeScreenTest.start();
        BatteryView view = (BatteryView) Launcher.viewRegistry.batteryView;
        assertEquals(42, view.batteryPercent);
        assertEquals("Charging", view.statusText);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 90);
        shadowOf(battery).setIsCharging(false);
        broadcast(Intent.ACTION_BATTERY_CHANGED);
        assertEquals(90, view.batteryPercent);
        assertEquals("Discharging", view.statusText);
        // Filled bars: barCount + 1, from 10 at 95 % down to 1 below 15 %.
        int[][] levelsAndCounts = {{90, 8}, {20, 1}, {10, 0}};
        for (int[] row : levelsAndCounts) {
            shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, row[0]);
            broadcast(Intent.ACTION_BATTERY_CHANGED);
            // barCount is computed while drawing, so the view is drawn into a throwaway 1×1 bitmap
            // after each broadcast; for example level 90 gives barCount 8, that is 9 filled bars,
            // and 10 gives 0, a single bar.
            view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            assertEquals(row[1], view.barCount);
        }
    }

    @Test
    public void toggleRowsShowWifiBluetoothAndFlightMode() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Flight mode is read from Settings.Global, where 1 means on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        HomeScreenTest.start();
        ToggleStatusView view = (ToggleStatusView) Launcher.viewRegistry.toggleStatusView;
        assertEquals("Wi-Fi : On", view.wifiText);
        assertEquals("Bluetooth : Off", view.bluetoothText);
        assertEquals("Flight mode : On", view.flightText);
        wifi.setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // A single flight-mode broadcast refreshes all three rows, Wi-Fi and Bluetooth included.
        broadcast(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        assertEquals("Wi-Fi : Off", view.wifiText);
        assertEquals("Bluetooth : On", view.bluetoothText);
        assertEquals("Flight mode : Off", view.flightText);
    }

    /** The view's text, checked against the wall clock read just before and after it. */
    static void assertShowsNow(ClockView2 view, String pattern, Runnable refresh) {
        // Formatting before and after the refresh lets the check pass when the minute turns over
        // during it.
        String before = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        refresh.run();
        String after = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        // The shown text joins hour and minute with " : " and appends periodSuffix, matching the
        // patterns below; in 24-hour form the suffix must be empty, and with "hh : mm a" it must
        // carry its leading space, as in " PM".
        String shown = view.hourText + " : " + view.minuteText + view.periodSuffix;
        assertTrue(shown, shown.equals(before) || shown.equals(after));
    }

    @Test
    public void digitalClockShowsTheTimeIn24And12HourForm() {
        // The 24-hour setting is stored before start; the switch to "12" only takes effect through
        // the TIME_CHANGED broadcast that follows.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        HomeScreenTest.start();
        ClockView2 view = (ClockView2) Launcher.viewRegistry.digitalClockView;
        assertShowsNow(view, "HH : mm", () -> broadcast(Intent.ACTION_TIME_TICK));
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertShowsNow(view, "hh : mm a", () -> broadcast(Intent.ACTION_TIME_CHANGED));
    }

    @Test
    public void dateShowsNamesInTheChosenLanguage() {
        // Writes the language straight into the default preferences file, named after the package
        // plus "_preferences", and uses commit so it is stored before start reads it.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("pref_key__language_code", "fr").commit();
        HomeScreenTest.start();
        DateView view = (DateView) Launcher.viewRegistry.dateView;
        LocalDate today = LocalDate.now();
        String weekday = today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH);
        String month = today.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH);
        // The French names are expected with their first letter upper-cased, for example "lundi"
        // shown as "Lundi".
        assertEquals(weekday.substring(0, 1).toUpperCase(Locale.FRENCH) + weekday.substring(1), view.weekdayName);
        assertEquals(month.substring(0, 1).toUpperCase(Locale.FRENCH) + month.substring(1), view.monthName);
        // Clearing the year first proves that DATE_CHANGED rewrote it, rather than the value left
        // from start.
        view.yearText = "";
        broadcast(Intent.ACTION_DATE_CHANGED);
        assertEquals(String.valueOf(today.getYear()), view.yearText);
    }

    @Test
    public void analogClockTicksEverySecondUntilDetached() {
        Launcher launcher = HomeScreenTest.start();
        // The analog clock is child 2 of the group at index 1 of the home layout.
        ClockView view = (ClockView) ((android.view.ViewGroup) launcher.homeLayout.getChildAt(1)).getChildAt(2);
        assertTrue(view.handler.hasCallbacks(view.ticker));
        // After three seconds of idling the ticker is still queued, so each tick posts the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view.handler.hasCallbacks(view.ticker));
        launcher.openPage(Launcher.PAGE_MENU);
        // Leaving the home page detaches the clock, and after one more second no tick is left
        // queued.
        assertTrue(view.detached);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.handler.hasCallbacks(view.ticker));
    }
}
