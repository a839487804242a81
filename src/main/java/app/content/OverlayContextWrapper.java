package app.content;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A themed context that records which overlay theme it was made with.
 */
public final class OverlayContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public OverlayContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
