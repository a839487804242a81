package app.touch;

import android.content.Context;
import android.view.View;

import gesture.SliderTouchListener;

/**
 * Page navigation for the toggle rows, the same as SliderTouchListener's.
 */
public final class TouchHandler extends SliderTouchListener {
    public TouchHandler(View view, Context context, int widget) {
        super(view, context, 0, 0, widget);
    }
}
