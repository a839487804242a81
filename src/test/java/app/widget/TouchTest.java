/*
 * Robolectric tests that drive home-screen widgets with synthetic touch events and check the page
 * they switch to or the activity they start. touch builds a single-pointer event; swipe sends
 * down, a midpoint move and up over 40 ms, then idles a second so any queued page change runs; tap
 * sends down and up 50 ms apart without idling. Swipe direction on the widgets picks the page and
 * a double tap returns home. Tap zones on the battery and clock widgets start activities. A long
 * press on the clock opens a chooser whose pick decides what a later tap on the clock starts.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lwsipl.visionarylauncher2.HomeScreenTest;
import com.lwsipl.visionarylauncher2.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Swipes, double taps, taps and long presses on the home-screen widgets, and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class TouchTest {
    static void touch(View view, int action, long downTime, long time, float x, float y) {
        // Meta state 0 and the same downTime across a gesture make the events one sequence for the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t, x0, y0);
        // The move sits at the midpoint between start and end, 20 ms after the down.
        touch(view, MotionEvent.ACTION_MOVE, t, t + 20, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_UP, t, t + 40, x1, y1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
        // No idle here, so two taps can still fall within the double-tap window; the test idles
        // 100 ms between them.
        touch(view, MotionEvent.ACTION_UP, t, t + 50, x, y);
    }

    @Test
    public void swipesSwitchPagesAndDoubleTapReturnsHome() {
        Launcher launcher = HomeScreenTest.start();
        ViewGroup quotes = (ViewGroup) launcher.homeLayout.getChildAt(1);
        // A 500 px swipe to the right on child 3 opens the menu; a 280 px swipe down on child 2
        // then opens the voice page.
        swipe(quotes.getChildAt(3), 100, 50, 600, 60);
        assertEquals(Launcher.PAGE_MENU, launcher.currentPage);
        swipe(quotes.getChildAt(2), 150, 20, 160, 300);
        assertEquals(Launcher.PAGE_VOICE, launcher.currentPage);
        // Pages 4 and 5 are not in this app: the page stays.
        swipe(quotes.getChildAt(1), 500, 300, 50, 310);
        // A leftward and an upward swipe map to pages 4 and 5, so the current page stays the voice
        // page.
        swipe(quotes.getChildAt(1), 200, 400, 210, 20);
        assertEquals(Launcher.PAGE_VOICE, launcher.currentPage);
        View date = quotes.getChildAt(1);
        tap(date, 200, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(date, 200, 200);
        assertEquals(Launcher.PAGE_HOME, launcher.currentPage);
    }

    @Test
    public void tapsOpenTheBatteryScreenAndTheAlarms() {
        ComponentName alarms = new ComponentName("sample.clock", "sample.clock.Alarms");
        // Registers an activity that answers SHOW_ALARMS with the default category, so the clock's
        // alarm intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alarms);
        IntentFilter showAlarms = new IntentFilter("android.intent.action.SHOW_ALARMS");
        showAlarms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alarms, showAlarms);
        Launcher launcher = HomeScreenTest.start();
        ViewGroup quotes = (ViewGroup) launcher.homeLayout.getChildAt(1);
        BatteryView battery = (BatteryView) quotes.getChildAt(3);
        // Zone two: the "Battery" label.
        tap(battery, battery.width / 6f, battery.labelY);
        // The start is recorded on the application's shadow, and reading it removes it, so the
        // next assertNull sees only the tap that follows.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(launcher.getApplication()).getNextStartedActivity().getAction());
        // Outside every zone nothing starts.
        tap(battery, 2, 2);
        assertNull(shadowOf(launcher.getApplication()).getNextStartedActivity());
        ClockView clock = (ClockView) quotes.getChildAt(2);
        // A tap at the clock's centre starts the alarms; one at x 0 falls outside the zone.
        tap(clock, clock.centerX, clock.centerY);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher.getApplication()).getNextStartedActivity().getAction());
        // The square's edges are left out.
        tap(clock, 0, clock.centerY);
        assertNull(shadowOf(launcher.getApplication()).getNextStartedActivity());
    }

    @Test
    public void longPressChoosesTheAppThatATapStarts() {
        Launcher launcher = HomeScreenTest.start();
        ViewGroup quotes = (ViewGroup) launcher.homeLayout.getChildAt(1);
        ClockView clock = (ClockView) quotes.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        // The down is held for a second, past the long-press delay, before the up.
        touch(clock, MotionEvent.ACTION_DOWN, t, t, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(clock, MotionEvent.ACTION_UP, t, t + 1000, 0, 0);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(HomeScreenTest.APPS[1], chooser.getItems()[1].toString());
        // Choosing item 1 of the chooser, APPS[1], makes a later centre tap start a component in
        // "sample.camera".
        chooser.clickOnItem(1);
        tap(clock, clock.centerX, clock.centerY);
        assertEquals("sample.camera", shadowOf(launcher.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void settingsButtonOpensSettingsAndMenuButtonOpensTheMenu() {
        Launcher launcher = HomeScreenTest.start();
        ViewGroup quotes = (ViewGroup) launcher.homeLayout.getChildAt(1);
        // Child 0 of the quotes group opens the system settings; the home layout's child 9 opens
        // the menu page.
        quotes.getChildAt(0).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        launcher.homeLayout.getChildAt(9).performClick();
        assertEquals(Launcher.PAGE_MENU, launcher.currentPage);
    }
}
