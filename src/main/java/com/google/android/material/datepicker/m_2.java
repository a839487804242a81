package com.google.android.material.datepicker;

import android.view.View;

import app.theme.SideThemeLayout;
import com.lwsipl.visionarylauncher2.Launcher;

/**
 * Click listener of the side theme's buttons; the code chooses what a click does.
 */
public final class m_2 implements View.OnClickListener {
    public final SideThemeLayout layout;
    public final int code;

    public m_2(SideThemeLayout layout, int code) {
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
