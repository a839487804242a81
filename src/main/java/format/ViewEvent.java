package format;

/**
 * An event about one home-screen view, named by withViewName(), e.g.
 * new ViewEvent().withViewName("CLOCK").
 */
public final class ViewEvent {
    public String viewName;

    public ViewEvent withViewName(String viewName) {
        this.viewName = viewName;
        return this;
    }
}
