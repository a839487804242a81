package app.theme;

import android.view.View;

import com.lwsipl.visionarylauncher2.Launcher;

/**
 * Click listener of the side theme's buttons; the code chooses what a click does.
 */
public final class SideThemeClickListener implements View.OnClickListener {
    public final SideThemeLayout layout;
    public final int code;

    public SideThemeClickListener(SideThemeLayout layout, int code) {
        this.layout = layout;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 7: {
                // The menu button opens the menu panel.
                Launcher.instance.openPage(Launcher.PAGE_MENU);
                return;
            }
            default:
                return;
        }
    }
}
