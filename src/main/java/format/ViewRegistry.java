package format;

import android.view.View;

import app.refresh.Refreshable;
import app.ui.Styleable;
import battery.BatteryRefreshable;
import clock.ClockRefreshable;
import date.DateRefreshable;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's live views: the themed views, and one slot for each view that follows a
 * system state. The Launcher refreshes the slots when that state changes.
 */
public final class ViewRegistry {
    public final List<Styleable> styledViews = new ArrayList<>();
    public ClockRefreshable digitalClockView;
    public DateRefreshable dateView;
    public BatteryRefreshable batteryView;
    public Refreshable toggleStatusView;
    public List<View> weatherViews;

    public final void register(Styleable view) {
        styledViews.add(view);
    }
}
