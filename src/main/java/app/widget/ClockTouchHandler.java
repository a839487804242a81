/*
 * Opens a clock app when the clock widget is pressed. On ACTION_DOWN, a point strictly inside the
 * size-by-size square launches the package saved in preferences if the default-clock flag is set,
 * and otherwise the system alarms screen. The navigation callbacks open the same launcher pages as
 * the battery handler.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import format.ConnectivityState;
import format.ThemeManager;
import format.TouchHandler;
import format.ViewEvent;

public final class ClockTouchHandler extends TouchHandler {

    public final ClockView clockView;
    public final int size;
    public final Context context;

    public ClockTouchHandler(ClockView clockView, Context context, int size, Context context2) {
        super(context);
        this.clockView = clockView;
        this.size = size;
        this.context = context2;
    }

    @Override
    public void onNavigateLeft() {
        Launcher.instance.openPage(5);
    }

    @Override
    public void onNavigateRight() {
        Launcher.instance.openPage(1);
    }

    @Override
    public void onNavigateUp() {
        Launcher.instance.openPage(4);
    }

    @Override
    public void onNavigateDown() {
        Launcher.instance.openPage(2);
    }

    @Override
    public void onNavigateHome() {
        Launcher.instance.openPage(3);
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // touchX is written to the view before the bounds test, so it holds the latest press
            // even when that press is rejected.
            clockView.touchX = event.getX();
            float touchY = event.getY();
            // Points on the border count as outside: an x or y of exactly 0 or size returns
            // without launching.
            if (clockView.touchX <= 0.0f || clockView.touchX >= size || touchY <= 0.0f || touchY >= size) {
                return;
            }
            if (ThemeManager.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                ConnectivityState.launchApp(ThemeManager.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));
            } else {
                Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                // NEW_TASK is needed to start an activity from a context that is not an Activity.
                // If resolveActivity returns null, no app handles the alarms action, and the
                // launch is skipped instead of throwing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onBindView() {
        ConnectivityState.postEvent(new ViewEvent().withViewName("CLOCK"), "BIND_VIEW");
    }
}
