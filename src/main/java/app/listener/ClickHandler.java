package app.listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Click listener of the home-screen buttons; the code chooses what a click does.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int code;

    public ClickHandler(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 6: {
                // The settings button opens the device's settings screen.
                view.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                return;
            }
            default:
                return;
        }
    }
}
