package app.ui.panel;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.lwsipl.visionarylauncher2.Launcher;

import format.ThemeConfig;

/**
 * A panel's top bar, a row that centres its back icon and title vertically. The panel sizes,
 * colours and fills it.
 */
public final class HeaderRow extends LinearLayout {
    public HeaderRow(Launcher launcher, int width, int height, String fontName, ThemeConfig theme) {
        super(launcher);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
