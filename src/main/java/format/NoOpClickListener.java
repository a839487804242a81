package format;

import android.view.View;

/**
 * Takes clicks and does nothing, so a panel's empty space doesn't pass taps through.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
