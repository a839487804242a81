/*
 * Runs one refresh chosen by code. Only code 17 does anything, and it treats target as a
 * ToggleStatusView.
 */
package app.widget;

/**
 * The toggle rows' update task; the code chooses what it runs.
 */
public final class ToggleUpdateTask implements Runnable {
    public final Object target;
    public final int code;

    public ToggleUpdateTask(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 17: {
                ToggleStatusView toggleStatusView = (ToggleStatusView) target;
                // The labels are updated before invalidate so that the redraw shows the new state.
                toggleStatusView.updateLabels();
                toggleStatusView.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
