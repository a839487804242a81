package app.refresh;

/**
 * A view that shows the Wi-Fi, Bluetooth and flight-mode states. invalidate() is View's, so a
 * refresh can be redrawn.
 */
public interface Refreshable {
    void updateLabels();

    void invalidate();
}
