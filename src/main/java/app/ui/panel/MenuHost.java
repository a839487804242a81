/*
 * Builds the menu page under a header whose back icon returns home. Below the header, a scroll
 * view holds a vertical list with one row for each entry of ACTIONS, and each row hands its action
 * to an ActionClickListener. Launcher makes a new MenuHost each time the menu page opens, so the
 * list and its labels are built afresh then. ItemCondition reads the extra-items setting at each
 * call.
 */
package app.ui.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import format.ConnectivityState;
import format.ThemeConfig;

/**
 * The menu panel: a header, then one entry for each ActionClickListener action that does
 * something. Actions 6 and 7 add an item to the list once the condition holds.
 */
public final class MenuHost extends BasePanel {
    /** Listener actions that have an entry; 11 stands for every action past 10. */
    public static final int[] ACTIONS = {0, 1, 3, 4, 5, 6, 7, 9, 10, 11};

    public final Context context;
    public final ViewGroup container;
    public final ItemCondition condition;

    public MenuHost() {
        // init() is called before anything reads launcher, height, rowHeight or root, none of
        // which this class declares.
        init();
        context = launcher;
        condition = new ItemCondition();
        addHeader(launcher.getString(R.string.menu));
        backIcon.setOnClickListener(view -> Launcher.instance.openPage(Launcher.PAGE_HOME));
        ScrollView scroll = new ScrollView(launcher);
        // The scroll view starts one pixel below the header row and fills the rest of the height:
        // with height 2000 and rowHeight 200 it is 1799 tall at y 201.
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - rowHeight - 1));
        scroll.setY(rowHeight + 1);
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll);
        container = list;
        int link = 0;
        for (int action : ACTIONS) {
            String word;
            if (action == 3) {
                word = launcher.getString(R.string.menu_home);
            } else if (action == 6) {
                word = launcher.getString(R.string.menu_item);
            } else if (action == 7) {
                word = launcher.getString(R.string.menu_extra);
            } else {
                // The counter is pre-incremented, so links are numbered from 1 in ACTIONS order:
                // actions 0, 1, 4, 5, 9, 10 and 11 get the numbers 1 to 7.
                word = launcher.getString(R.string.menu_link, ++link);
            }
            View entry = createEntry(word);
            entry.setOnClickListener(new ActionClickListener(this, action));
            list.addView(entry);
        }
    }

    /** One row of the list with its divider. */
    public final View createEntry(String word) {
        LinearLayout row = new LinearLayout(launcher);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(launcher);
        // This is integer division: a rowHeight of 200 gives a text height of 133.
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 2 / 3));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(step * 2, 0, step * 2, 0);
        text.setText(word);
        ConnectivityState.styleText(text, 16, fontSize, textHex, typeface, Typeface.NORMAL);
        row.addView(text);
        row.addView(createDivider());
        return row;
    }

    /** The item that actions 6 and 7 add. */
    public final View createItem() {
        return createEntry(launcher.getString(R.string.menu_item));
    }

    /** Holds while the extra-items setting is on. */
    public static final class ItemCondition {
        public final boolean isMet() {
            // The setting is read on each call with false as the default, so the condition fails
            // until the setting is stored as on.
            return ThemeConfig.instance.getBoolean(R.string.pref_key__is_menu_extra_items_on, false);
        }
    }
}
