package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base layout for views that implement {@link Styleable}.
 */
public abstract class ThemedRelativeLayout extends RelativeLayout implements Styleable {
    /**
     * The superclass gets the Context that the subclass is given.
     */
    protected ThemedRelativeLayout(Context context) {
        super(context);
    }
}
