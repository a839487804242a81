package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lwsipl.visionarylauncher2.Launcher;

import format.TouchHandler;

/**
 * Page navigation for the widgets that take no taps of their own (digital clock, date, weather):
 * the same swipe and double-tap pages as the battery and clock widgets.
 */
public class SliderTouchListener extends TouchHandler {
    /**
     * The view, its size and the widget number (1 digital clock, 2 date or toggle rows, 3
     * weather) are taken as callers give them; navigation needs none of them.
     */
    public SliderTouchListener(View view, Context context, int width, int height, int widget) {
        super(context);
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
    }

    @Override
    public void onBindView() {
    }
}
