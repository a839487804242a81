package battery;

/**
 * A view that shows the battery state. invalidate() is View's, so a refresh can be redrawn.
 */
public interface BatteryRefreshable {
    void refreshBattery();

    void invalidate();
}
