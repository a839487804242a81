package app.widget;

/**
 * A home-screen widget's update task; the code chooses what it runs.
 */
public final class WidgetUpdateTask implements Runnable {
    public final Object target;
    public final int code;

    public WidgetUpdateTask(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 14: {
                // Redraws the analog clock and ticks again in a second, until it is detached.
                ClockView clockView = (ClockView) target;
                clockView.invalidate();
                if (!clockView.detached) {
                    clockView.handler.postDelayed(clockView.ticker, 1000L);
                }
                return;
            }
            case 15: {
                BatteryView batteryView = (BatteryView) target;
                batteryView.refreshBattery();
                batteryView.invalidate();
                return;
            }
            case 16: {
                ClockView2 clockView2 = (ClockView2) target;
                clockView2.refreshTime();
                clockView2.invalidate();
                return;
            }
            case 17: {
                DateView dateView = (DateView) target;
                dateView.refreshDate();
                dateView.invalidate();
                return;
            }
            case 18: {
                // reloadLabels redraws the widget itself.
                ((WeatherWidget) target).reloadLabels();
                return;
            }
            default:
                return;
        }
    }
}
