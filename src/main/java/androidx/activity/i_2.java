package androidx.activity;

import app.widget.ToggleStatusView;

/**
 * The toggle rows' update task; the code chooses what it runs.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int code;

    public i_2(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 17: {
                ToggleStatusView toggleStatusView = (ToggleStatusView) target;
                toggleStatusView.updateLabels();
                toggleStatusView.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
