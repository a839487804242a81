package date;

/**
 * A view that shows the date. invalidate() is View's, so a refresh can be redrawn.
 */
public interface DateRefreshable {
    void refreshDate();

    void invalidate();
}
