package clock;

/**
 * A view that shows the time. invalidate() is View's, so a refresh can be redrawn.
 */
public interface ClockRefreshable {
    void refreshTime();

    void invalidate();
}
