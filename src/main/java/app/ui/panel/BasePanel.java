/*
 * Builds the shared skeleton of a full-screen launcher panel. init() reads screen size, font and
 * theme from the Launcher singleton, picks a dark or light palette, creates the root
 * RelativeLayout and then notifies the launcher. addHeader() adds a back-arrow title bar and a
 * divider to that root. Subclasses must call init() first, because addHeader() and createDivider()
 * read launcher, width, rowHeight, the colour strings and root, which stay null or zero until
 * then.
 */
package app.ui.panel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import app.geom.IconGeometry;
import format.ConnectivityState;
import format.NoOpClickListener;
import format.PanelStyle;
import format.ThemeConfig;

/**
 * 패널 공통 베이스: 초기화, 헤더, 구분선 생성.
 */
public abstract class BasePanel {

    public Launcher launcher;
    public Launcher activity;
    public RelativeLayout root;
    public ImageView backIcon;

    /**
     * These are derived from screen width in init(). For a 1080 px wide screen, step is 18 and
     * rowHeight is 180.
     */
    public int width, height, step, rowHeight, fontSize;
    public String fontName, primaryHex, textHex, dividerHex, backgroundHex;
    public Typeface typeface;
    public ThemeConfig theme;
    public PanelStyle panelStyle;

    /**
     * Returns a new full-width strip one pixel tall, painted with backgroundHex. The caller
     * positions it and adds it to a parent.
     */
    public final RelativeLayout createDivider() {
        RelativeLayout divider = new RelativeLayout(launcher);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        return divider;
    }

    public final void addHeader(String headerText) {
        // The header spans 96% of the width and is shifted right by 2%, leaving equal side
        // margins. With width 1080 it is 1036 px wide at x 21.6. Multiplying before dividing stops
        // integer division from truncating the percentage to zero.
        HeaderRow header = new HeaderRow(launcher, width * 96 / 100, rowHeight, fontName, theme);
        header.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100, rowHeight));
        header.setX(width * 2 / 100.0f);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + primaryHex));
        root.addView(header);

        // Quarter-row padding on every side shrinks the square icon's image to half the row
        // height, for example 90 px inside a 180 px square.
        int off = rowHeight / 4;
        backIcon = new ImageView(launcher);
        LinearLayout.LayoutParams backIconParam = new LinearLayout.LayoutParams(rowHeight, rowHeight);
        backIcon.setLayoutParams(backIconParam);
        backIcon.setPadding(off, off, off, off);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#ffffff"));
        header.addView(backIcon);

        TextView headerTextView = new TextView(launcher);
        // The right margin equals the back icon's width. This keeps the centred title in the
        // middle of the whole header rather than in the space left after the icon.
        LinearLayout.LayoutParams headerLayout = new LinearLayout.LayoutParams(width - width / 12, rowHeight, 1);
        headerLayout.setMargins(0, 0, rowHeight, 0);
        headerTextView.setLayoutParams(headerLayout);
        headerTextView.setText(headerText);
        ConnectivityState.styleText(headerTextView, 18, fontSize, textHex, typeface, Typeface.BOLD);
        headerTextView.setGravity(Gravity.CENTER);
        header.addView(headerTextView);

        RelativeLayout headerDivider = createDivider();
        // Placed one row down, directly under the header.
        headerDivider.setY(rowHeight);
        root.addView(headerDivider);
    }

    public final void init() {
        launcher = Launcher.instance;
        activity = launcher;
        width = launcher.screenWidth;
        height = launcher.screenHeight;
        step = width / 60;
        rowHeight = width / 6;
        theme = ThemeConfig.instance;
        typeface = Launcher.instance.getAppTypeface();
        fontSize = Launcher.instance.getFontSize();
        fontName = Launcher.instance.getFontName();
        if (theme.isDarkMode()) {
            primaryHex = "000000";
            textHex = "FFFFFF";
            dividerHex = "D3D3D3";
            backgroundHex = "282828";
        } else {
            primaryHex = "FFFFFF";
            textHex = "000000";
            dividerHex = "000000";
            backgroundHex = "E8E8E8";
        }
        IconGeometry.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, root = new RelativeLayout(launcher));
        root.setBackgroundColor(Color.parseColor("#" + primaryHex));
        // A click listener makes root clickable, so taps on empty panel areas stop here instead of
        // reaching views behind the panel.
        root.setOnClickListener(new NoOpClickListener());
        panelStyle = PanelStyle.instance;
        ConnectivityState.refresh();
        // This is called last, once every field and root are ready.
        Launcher.instance.onPanelCreated();
    }
    
}
