/*
 * Gives a view the Context to style itself with. When the view's attributes or default style name
 * a materialThemeOverlay, the context is wrapped in an OverlayContextWrapper for that overlay, and
 * any theme from android:theme or the app theme attribute is then applied on top. Otherwise, or
 * when the context already wraps that same overlay, the original context is returned unchanged.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lwsipl.visionarylauncher2.R;

import app.content.OverlayContextWrapper;

public abstract class ThemeOverlayHelper {

    public static final int[] themeAttrs = new int[] { android.R.attr.theme, R.attr.theme };
    public static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay was found, so the context is returned as is.
        int themeResId = a.getResourceId(0, 0);
        a.recycle();

        // Skip wrapping if the context already carries this overlay
        boolean wrapped = context instanceof OverlayContextWrapper && ((OverlayContextWrapper)context).themeResId == themeResId;
        if (themeResId != 0 && !wrapped) {
            // Wrap base context with overlay
            OverlayContextWrapper wrapper = new OverlayContextWrapper(context, themeResId);

            // Try to apply base theme - but not using overlay
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            // Indexes follow the order of themeAttrs, so android:theme is index 0 and wins over
            // the app attribute when both are set.
            int theme = a.getResourceId(0, 0);
            int fallback = a.getResourceId(1, 0);
            a.recycle();

            if (theme == 0) {
                theme = fallback;
            }

            if (theme != 0) {
                wrapper.getTheme().applyStyle(theme, true);
            }
            return wrapper;
        }
        return context;
    }
}
