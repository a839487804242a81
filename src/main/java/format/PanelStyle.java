package format;

/**
 * The style shared by every panel.
 */
public final class PanelStyle {
    public static final PanelStyle instance = new PanelStyle();

    private PanelStyle() {
    }
}
