package app.colorview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A full-view pattern drawn in a palette colour or in a custom colour whose alpha is set as a
 * percentage.
 */
public abstract class BaseCanvasView extends View {

    public BaseCanvasView(Context context) {
        super(context);
    }

    /** Rebuilds the colours from the custom colour with this alpha percentage. */
    public abstract void setBrightness(int brightness);

    /** The palette; an entry's index is the colour index the constructor takes. */
    public abstract List<String[]> getPossibleColorList();

    /** The alpha percentage a custom colour starts with. */
    public abstract int getDefaultBrightness();

    /** Hook for subclasses; does nothing here. */
    public void onReset() {
    }

    /** Hook for subclasses; does nothing here. */
    public void reset() {
    }
}
