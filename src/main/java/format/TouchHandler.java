/*
 * Turns a view's touches into page-navigation callbacks through a GestureDetector. Each event
 * first goes to the subclass's onTouch(MotionEvent), then to the detector, whose listener maps a
 * double tap, a long press or a fling to the abstract hooks.
 */
package format;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home-screen widgets. Every event goes to onTouch(MotionEvent); a swipe
 * becomes onNavigateLeft/Right/Up/Down (named by the way the finger moves), a double tap
 * onNavigateHome, and a long press onBindView.
 */
public abstract class TouchHandler implements View.OnTouchListener {
    /** Shortest swipe, in pixels, along its main axis. */
    public static final int SWIPE_DISTANCE = 100;

    public final GestureDetector gestureDetector;

    public TouchHandler(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector's result true, so the view gets the
                // rest of the gesture; false here would leave later moves, flings and double taps
                // undelivered.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onNavigateHome();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onBindView();
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // The longer displacement picks the axis, and a tie goes vertical: dx -150 and dy
                // 40 is horizontal, 150 is at least 100, and the negative dx calls onNavigateLeft.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Only distance counts, not velocity: a 99-pixel fling returns false with no
                    // callback, while exactly 100 passes.
                    if (Math.abs(dx) < SWIPE_DISTANCE) {
                        return false;
                    }
                    if (dx < 0) {
                        onNavigateLeft();
                    } else {
                        onNavigateRight();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE) {
                        return false;
                    }
                    if (dy < 0) {
                        onNavigateUp();
                    } else {
                        onNavigateDown();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        onTouch(event);
        // The detector's result is returned, so the view treats the event as consumed when a
        // gesture handled it.
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onNavigateLeft();

    public abstract void onNavigateRight();

    public abstract void onNavigateUp();

    public abstract void onNavigateDown();

    public abstract void onNavigateHome();

    public abstract void onTouch(MotionEvent event);

    public abstract void onBindView();
}
