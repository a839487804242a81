package app.ui;

import android.widget.RelativeLayout;

/**
 * Base layout for views that implement {@link Styleable}.
 */
public abstract class ThemedRelativeLayout extends RelativeLayout implements Styleable {
    /**
     * The superclass gets a null Context, and callers supply none.
     */
    protected ThemedRelativeLayout() {
        super(null);
    }
}
