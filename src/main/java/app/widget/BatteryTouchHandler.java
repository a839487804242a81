/*
 * Handles input for the battery widget. The five navigation callbacks open fixed Launcher pages,
 * and onTouch tests a press against three areas of the BatteryView layout. A hit in any area
 * launches the package saved in preferences when the default-battery flag is set; otherwise it
 * opens battery settings through the last context passed to the constructor. onBindView posts a
 * BIND_VIEW event for BATTERY.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import format.ConnectivityState;
import format.ThemeManager;
import format.TouchHandler;
import format.ViewEvent;

public final class BatteryTouchHandler extends TouchHandler {

    public final BatteryView batteryView;
    public final int size;
    public final int height;
    public final Context context;

    /**
     * The first context goes to TouchHandler, and the second is kept for launching. size and
     * height are the widget dimensions that the hit areas scale with.
     */
    public BatteryTouchHandler(BatteryView batteryView, Context context, int size, int height, Context context2) {
        super(context);
        this.batteryView = batteryView;
        this.size = size;
        this.height = height;
        this.context = context2;
    }

    @Override
    public void onNavigateLeft() {
        // Left, right, up, down and home open pages 5, 1, 4, 2 and 3, the same mapping
        // ClockTouchHandler uses.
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
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The event's x is stored in touchStartY and its y in touchStartX. Below, touchStartY
            // is compared with horizontal limits taken from size, and touchStartX with vertical
            // limits taken from the view's fields.
            batteryView.touchStartY = motionEvent.getX();
            batteryView.touchStartX = motionEvent.getY();
            // First area: the rightmost sixth of the width, minus three units at the edge, and
            // from one spacing above barTop to a third of height plus spacing. With size 300 and
            // unit 10, x must lie between 250 and 270.
            if (batteryView.touchStartY > size - (float) size / 6f && batteryView.touchStartY < size - (batteryView.unit * 3) && batteryView.touchStartX > batteryView.barTop - batteryView.spacing && batteryView.touchStartX < (float) height / 3 + batteryView.spacing) {
                if (ThemeManager.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                    ConnectivityState.launchApp(ThemeManager.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                } else {
                    ConnectivityState.openBatterySettings(context);
                }
            }
            // Second area: x from a ninth to a quarter of size (40 to 90 for size 360), with y
            // within one unit of labelY.
            if (batteryView.touchStartY > (float) size / 9 && batteryView.touchStartY < (float) size / 4 && batteryView.touchStartX > batteryView.labelY - batteryView.unit && batteryView.touchStartX < batteryView.labelY + batteryView.unit) {
                if (ThemeManager.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                    ConnectivityState.launchApp(ThemeManager.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                } else {
                    ConnectivityState.openBatterySettings(context);
                }
            }
            // Third area: x from an eighth of size to outerMargin short of the right edge, with y
            // from three units above baseline to one unit below it.
            if (batteryView.touchStartY > (float) size / 8 && batteryView.touchStartY < size - batteryView.outerMargin && batteryView.touchStartX > batteryView.baseline - (batteryView.unit * 3) && batteryView.touchStartX < batteryView.baseline + batteryView.unit) {
                if (ThemeManager.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                    ConnectivityState.launchApp(ThemeManager.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                } else {
                    ConnectivityState.openBatterySettings(context);
                }
            }
        }
    }

    @Override
    public void onBindView() {
        ConnectivityState.postEvent(new ViewEvent().withViewName("BATTERY"), "BIND_VIEW");
    }
}
