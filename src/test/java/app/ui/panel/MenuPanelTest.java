/*
 * Robolectric tests that open the menu page by clicking the home layout's child at index 9, then
 * check the menu's header, divider and colours in light and dark mode, and what clicking each
 * entry does. openMenu reads launcher.menuHost again after every click, so the menu checked after
 * reopening is the one built by that click. The dark-mode preference only shows after going back
 * home and reopening, so the tests treat the theme as read when the menu is built.
 */
package app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lwsipl.visionarylauncher2.HomeScreenTest;
import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import format.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu panel opened from the home screen, and what each of its entries does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class MenuPanelTest {
    /**
     * Clicks the home layout's child at index 9, which these tests treat as the menu button, and
     * returns launcher.menuHost as it stands after the click.
     */
    static MenuHost openMenu(Launcher launcher) {
        launcher.homeLayout.getChildAt(9).performClick();
        return launcher.menuHost;
    }

    static int background(MenuHost menu) {
        // Assumes the root's background is a ColorDrawable; any other drawable makes this cast
        // throw.
        return ((ColorDrawable) menu.root.getBackground()).getColor();
    }

    @Test
    public void menuOpensWithItsHeaderInLightAndDarkMode() {
        Launcher launcher = HomeScreenTest.start();
        MenuHost menu = openMenu(launcher);
        // The menu root is the first child of the activity's content view, so the menu takes over
        // the screen's content.
        assertEquals(menu.root, ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(Color.WHITE, background(menu));
        HeaderRow header = (HeaderRow) menu.root.getChildAt(0);
        assertEquals(menu.backIcon, header.getChildAt(0));
        TextView title = (TextView) header.getChildAt(1);
        assertEquals("Menu", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        // The divider under the header.
        assertEquals(1, menu.root.getChildAt(1).getLayoutParams().height);
        // The divider's top equals rowHeight, so it sits directly under a header row of that
        // height.
        assertEquals(menu.rowHeight, (int) menu.root.getChildAt(1).getY());
        // The preference changes while the menu is open, and the colours are checked only after
        // reopening.
        ThemeConfig.instance.putBoolean(R.string.pref_key__is_dark_mode, true);
        menu.backIcon.performClick();
        assertEquals(Launcher.PAGE_HOME, launcher.currentPage);
        menu = openMenu(launcher);
        assertEquals(Color.BLACK, background(menu));
        assertEquals(Color.WHITE, ((TextView) ((ViewGroup) menu.root.getChildAt(0)).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void entriesDoWhatTheirActionSays() {
        Launcher launcher = HomeScreenTest.start();
        MenuHost menu = openMenu(launcher);
        // One container row per entry of ACTIONS, in the same order, so index i pairs with
        // ACTIONS[i].
        int entries = MenuHost.ACTIONS.length;
        assertEquals(entries, menu.container.getChildCount());
        for (int i = 0; i < entries; i++) {
            int action = MenuHost.ACTIONS[i];
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started.
            menu.container.getChildAt(i).performClick();
            if (action == 3) {
                assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
            } else {
                // The links can't be decoded in this build: the failure is caught and nothing starts.
                assertNull(shadowOf(launcher).getNextStartedActivity());
            }
        }
        // Actions 6 and 7 add an item only once the condition holds.
        assertEquals(entries, menu.container.getChildCount());
        ThemeConfig.instance.putBoolean(R.string.pref_key__is_menu_extra_items_on, true);
        // onClick ignores its view argument here, so null stands in for a clicked row; one row is
        // added per call, giving entries + 2.
        new ActionClickListener(menu, 6).onClick(null);
        new ActionClickListener(menu, 7).onClick(null);
        assertEquals(entries + 2, menu.container.getChildCount());
    }
}
