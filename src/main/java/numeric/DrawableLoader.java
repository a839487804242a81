package numeric;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable with a theme applied.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
