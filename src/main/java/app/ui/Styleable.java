package app.ui;

import android.graphics.Typeface;

/**
 * A home-screen view whose colour and typeface follow the theme. ViewRegistry keeps every view
 * registered under this type. Views override refresh() or reset() where they have state to redo.
 */
public interface Styleable {
    void setColorHex(String colorHex);

    void setTypeface(Typeface typeface);

    default void refresh() {
    }

    default void reset() {
    }
}
