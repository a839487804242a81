/*
 * Builds one theme's launcher home screen as a tree of Android views. The constructor stores
 * icon-pack and icon-colour preferences. createLayout then makes a RelativeLayout as wide as the
 * screen and reads the screen size, status bar height, top offset, theme colour and typeface from
 * Launcher.instance. It sizes every widget as a fraction of those numbers and nests each one under
 * a background IconView, a GlyphView or the root itself, recording most of them in
 * Launcher.viewRegistry. buildIconConfig turns a slot position into the GaugeConfig that each
 * bottom shortcut is drawn from.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.colorview.ArcPathHelper;
import app.control.CenterButtonView;
import app.listener.ClickHandler;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.ClockView2;
import app.widget.DateView;
import app.widget.GlyphView;
import app.widget.IconView;
import app.widget.ToggleStatusView;
import app.widget.WeatherWidget;
import app.widget2.ColorRingView;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;
import com.lwsipl.visionarylauncher2.customkeyboard.CustomKeyboardView1;
import com.lwsipl.visionarylauncher2.customkeyboard.CustomKeyboardView2;

import format.ConnectivityState;
import format.GaugeConfig;
import format.ThemeConfig;
import format.ThemeManager;
import format.ViewRegistry;
import gesture.SliderTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the theme's fixed constants plus the three measurements that createLayout fills in.
 * Launcher.instance must already exist when an instance is created, because defaultThemeName is
 * read from it during field initialisation.
 */
public final class SideThemeLayout {

    public final String listType = "THEME_APP_LIST_TYPE_SIDE";
    public final ThemeConfig themePrefs;
    public final String defaultColor = "F0A30A";
    public RelativeLayout mainLayout;
    public final Context context;
    public final int pageCountMin = 2;
    public final int pageCountStart = 1;
    public final int pageCountMax = 3;
    public final int pageCountStep = 2;

    public final String fontPath;
    public final String accentColor = "F0A30A";
    public final String textColor = "FFFFFF";
    public final int textSize = 44;
    public final int defaultTextColor = Color.WHITE;
    public final int smallPadding = 16;
    public final int padding = 20;
    public final int maxWidth = 100;
    public final int maxHeight = 100;
    public final int iconWidth = 70;
    public final int iconHeight = 70;
    public final int pageWidth = 100;
    public final int cellCount = 3;
    /**
     * Read once at construction, so a later theme name change in the launcher is not reflected
     * here.
     */
    public final String defaultThemeName = Launcher.instance.getThemeName();
    public final int dotsCount = 2;
    public final String[] colorChoices = {"00000000", "ffffff", accentColor};
    public final String[][] colorPairs = {{"00000000", "ff0000"}};
    /**
     * screenWidth, screenHeight and topOffset stay zero until createLayout runs; screenHeight
     * excludes the status bar.
     */
    public int screenWidth;
    public int screenHeight;
    public int topOffset;
    public final float alphaRatio = .10f;

    /**
     * The context is kept as the Context used to build every view, and the preference writes
     * happen right away, before any layout exists. The themeAppsMenu argument is not read here.
     */
    public SideThemeLayout(Launcher context, Launcher themeAppsMenu, ThemeConfig themePrefs) {
        ThemeManager.getInstance();
        this.fontPath = "fonts/Alata-Regular.ttf";
        this.context = context;
        this.themePrefs = themePrefs;
        // The app name comes from the string resource, so it follows the device locale at the time
        // of construction.
        themePrefs.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        themePrefs.putString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
        themePrefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        themePrefs.putColor(R.string.pref_key__white_icon_color, "ffffff");
        themePrefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        themePrefs.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Returns a new view tree on every call and replaces mainLayout with it. Children are added in
     * a fixed order, and a ViewGroup draws later children over earlier ones, so the background
     * IconView added first sits at the back. The menu button's dots image is added last, into the
     * menu button itself.
     */
    public final RelativeLayout createLayout() {
        mainLayout = new RelativeLayout(context);
        // The width comes from the launcher's screen width rather than MATCH_PARENT, while the
        // height fills the parent.
        RelativeLayout.LayoutParams mainparams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainparams);

        // Both keyboard styles get the theme colour here, as a side effect of building the layout.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

        screenWidth = Launcher.instance.screenWidth;
        // Every vertical fraction below is taken of the area under the status bar. Worked example
        // used in later comments: screenWidth 1080, screenHeight 1800 and topOffset 24.
        screenHeight = Launcher.instance.screenHeight - ConnectivityState.getStatusBarHeight();
        topOffset = Launcher.instance.topOffset;
        String colorHex = Launcher.instance.getThemeColor();
        Typeface font = Launcher.instance.getThemeTypeface();
        //------------------------------------------------------------------------Theme image-----------------------------------------------

        IconView img_bg = new IconView(context, screenWidth, screenHeight, colorHex);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        img_bg.setLayoutParams(bgParams);
        // The rule is added after setLayoutParams, but it still applies because the view holds
        // this same params object and reads it at layout time.
        bgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // setY runs before layout, so it moves the bottom-aligned background down by topOffset
        // from where the rule places it.
        img_bg.setY(topOffset);
        img_bg.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(img_bg);
        Launcher.viewRegistry.register(img_bg);

        //------------------------------------------------------------------------------Weather widget-----------------------------------------------------
        RelativeLayout.LayoutParams weatherParams;

        // With the example numbers the widget is 1044 by 624 and sits 960 down inside img_bg. Its
        // width leaves a thirtieth of the screen free, and its height is a third of the screen
        // plus topOffset.
        int weatherWidth = screenWidth - screenWidth / 30;
        int weatherHeight = screenHeight / 3 + topOffset;
        int weatherY = screenHeight / 2 + screenHeight / 30;
        WeatherWidget weatherWidget = new WeatherWidget(context);
        // These fields are blanked first. colorHex and both caption texts are assigned again
        // further down, before they are used.
        weatherWidget.colorHex = "";
        weatherWidget.surroundingTextClockColor = "";
        weatherWidget.previousTemperatureText = "";
        weatherWidget.previousTemperatureUnit = "";
        weatherWidget.previousDay2Text = "";
        weatherWidget.previousDay3Text = "";
        weatherWidget.previousDay4Text = "";
        weatherWidget.previousConditionText = "";
        weatherWidget.previousDay4TimeText = "";
        weatherWidget.previousDay2TimeText = "";
        weatherWidget.previousDay3TimeText = "";
        weatherWidget.previousMinTemperatureText = "";
        weatherWidget.previousMaxTemperatureText = "";
        weatherWidget.minLabel = "";
        weatherWidget.maxLabel = "";
        weatherWidget.isWeatherWidgetAdded = false;

        weatherWidget.context = context;
        weatherWidget.width = weatherWidth;
        weatherWidget.height = weatherHeight;
        // Most of the widget's metrics below derive from this base size. Integer division floors
        // each one, so 1044/40 gives 26, an iconWidth of 13, a padding of 6 and a
        // conditionTextSize of 52.
        weatherWidget.textSizeO = weatherWidth / 40;
        weatherWidget.colorHex = colorHex;
        weatherWidget.typeface = font;
        weatherWidget.prefs = themePrefs;

        // Initialize coordinates to default
        weatherWidget.iconWidth = weatherWidget.textSizeO / 2;
        // Three times the base gives 78. The text paint below uses 78 - 26/3f, about 69.3, as its
        // size.
        weatherWidget.maxIntTextSizeO = weatherWidget.textSizeO * 3;
        weatherWidget.padding = weatherWidget.textSizeO / 4;
        weatherWidget.conditionTextSize = weatherWidget.textSizeO * 2;
        weatherWidget.thirdColumnOffset = weatherWidth / 2;
        weatherWidget.iconRight = weatherWidth / 3;
        weatherWidget.iconLeft = weatherWidth / 4;
        weatherWidget.dividerX = weatherWidth / 9;
        weatherWidget.conditionY = weatherHeight / 2;
        weatherWidget.iconBottom = weatherHeight / 3;
        weatherWidget.iconTop = weatherHeight / 12;
        weatherWidget.forecastY = weatherHeight / 5;
        weatherWidget.rangeY = weatherHeight / 4;
        weatherWidget.iconMid = weatherHeight / 6;
        weatherWidget.columnWidth = weatherHeight / 7;
        // Multiplying before dividing keeps the precision: with a height of 624, 624*2/3 is 416,
        // and the other order, 624/3*2, would floor first.
        weatherWidget.minMaxY = weatherHeight * 2 / 3;
        weatherWidget.secondColumnOffset = weatherWidth / 5;
        // tempY is derived from the column offset, not from the height. With a width of 1044, the
        // offset is 208 and tempY is 416.
        weatherWidget.tempY = weatherWidget.secondColumnOffset * 2;

        weatherWidget.path = new Path();

        weatherWidget.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This reads the widget's colorHex, so it must run after colorHex is assigned above. The
        // same goes for strokes drawn from it.
        ArcPathHelper.applyStyleColor(weatherWidget.paint, Paint.Style.STROKE, "#", weatherWidget.colorHex);
        // The stroke width scales with the base size, so 26/9f gives about 2.9 pixels.
        weatherWidget.paint.setStrokeWidth(weatherWidget.textSizeO / 9f);

        weatherWidget.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        weatherWidget.textPaint.setTextAlign(Paint.Align.CENTER);
        weatherWidget.textPaint.setColor(Color.WHITE);
        weatherWidget.textPaint.setTypeface(font);
        weatherWidget.textPaint.setTextSize(weatherWidget.maxIntTextSizeO - weatherWidget.textSizeO / 3f);
        weatherWidget.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // These captions come from resources, so they follow the device locale.
        weatherWidget.minLabel = context.getResources().getString(R.string.min);
        weatherWidget.maxLabel = context.getResources().getString(R.string.max);

        View weather = weatherWidget;
        // The touch listener gets the same width and height as the layout params, so the two must
        // change together.
        weather.setOnTouchListener(new SliderTouchListener(weatherWidget, context, weatherWidth, weatherHeight, 3));
        weatherParams = new RelativeLayout.LayoutParams(weatherWidth, weatherHeight);
        weather.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        weather.setY(weatherY);
        img_bg.addView(weather);
        weather.setBackgroundColor(Color.TRANSPARENT);
        ViewRegistry viewRegistry = Launcher.viewRegistry;
        // The list is created on first use only. Each call of createLayout appends one more
        // weather view, and nothing here clears the list.
        if (viewRegistry.weatherViews == null) {
            viewRegistry.weatherViews = new ArrayList<>();
        }
        viewRegistry.weatherViews.add(weather);

        //-----------------------------------------------------------------------------Quote view----------------------------------------------------------
        GlyphView img_template = new GlyphView(context, screenWidth, screenHeight, colorHex);
        // The quote host is full width but only half the screen tall. Settings, date, clock and
        // battery are placed inside it, so their X and Y are relative to it.
        RelativeLayout.LayoutParams quoteParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 2);
        img_template.setLayoutParams(quoteParams);
        img_template.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(img_template);
        Launcher.viewRegistry.register(img_template);
        //---------------------------------------------------------------------------Digital clock----------------------------------------------------------

        int digitalClockWidth = Launcher.instance.screenWidth / 3;
        // The clock's height is three quarters of its width. A width of 1080/3 = 360 gives a
        // height of 270, placed at x 216 and y 18.
        int digitalClockHeight = 3 * digitalClockWidth / 4;

        ClockView2 digitalClockView = new ClockView2(digitalClockWidth, digitalClockHeight, context, Launcher.instance.getThemeTypeface());
        RelativeLayout.LayoutParams digitalClockParams = new RelativeLayout.LayoutParams(digitalClockWidth, digitalClockHeight);
        digitalClockView.setLayoutParams(digitalClockParams);

        digitalClockView.setBackgroundColor(Color.TRANSPARENT);
        digitalClockView.setX(20 * screenWidth / 100f);

        digitalClockView.setY(screenHeight / 100f);

        mainLayout.addView(digitalClockView);
        Launcher.viewRegistry.digitalClockView = digitalClockView;

        //-----------------------------------------------------------------------Settings button--------------------------------------------------
        ImageView settings = new ImageView(context);
        RelativeLayout.LayoutParams settingsParams;

        int settingsWidth = screenWidth / 8;
        int settingsHeight = settingsWidth;
        int settingsX = screenWidth / 13;
        int settingsY = 7 * topOffset;

        // Subtracting half the width centres the button on the point (screenWidth/13,
        // 7*topOffset). With the example numbers that is 83 - 67 = 16 across and 168 - 67 = 101
        // down.
        settingsX = settingsX - settingsWidth / 2;
        settingsY = settingsY - settingsWidth / 2;


        settingsParams = new RelativeLayout.LayoutParams(settingsWidth, settingsHeight);
        settings.setLayoutParams(settingsParams);
        settings.setX(settingsX);
        settings.setY(settingsY);
        settings.setBackgroundColor(Color.TRANSPARENT);
        // A padding of 2*topOffset on each side shrinks the drawn icon. With a 135 pixel box and
        // topOffset 24, 135 - 96 leaves 39 pixels for the image.
        settings.setPadding(2 * topOffset, 2 * topOffset, 2 * topOffset, 2 * topOffset);
        settings.setImageResource(R.drawable.settings);
        // Click handling goes to ClickHandler with the code 6. The meaning of that code is up to
        // ClickHandler.
        settings.setOnClickListener(new ClickHandler(6));
        img_template.addView(settings);


        // ------------------------------------------------Date view------------------------------------------------


        DateView dateView;
        RelativeLayout.LayoutParams dateViewParams;
        // The date view starts just right of the settings column. Its width runs up to one
        // topOffset before the clock's third of the screen. Example: x = 48 + 83 = 131 and width =
        // 720 - 24 - 131 = 565, with a height of 24 + 450 = 474.
        int dateViewX = 2 * topOffset + screenWidth / 13;
        int dateViewY = topOffset;
        int dateViewWidth = ((screenWidth - screenWidth / 3) - topOffset) - dateViewX;
        int dateViewHeight = topOffset + (screenHeight / 4);
        dateView = new DateView(context, colorHex, dateViewWidth, dateViewHeight, font);
        dateViewParams = new RelativeLayout.LayoutParams(dateViewWidth, dateViewHeight);
        dateView.setLayoutParams(dateViewParams);
        dateView.setBackgroundColor(Color.TRANSPARENT);
        dateView.setX(dateViewX);
        dateView.setY(dateViewY);

        Launcher.viewRegistry.dateView = dateView;
        img_template.addView(dateView);


        //----------------------------------------Clock view------------------------------------------------

        int clockViewSize = screenWidth / 3 - topOffset;
        ClockView clockView;
        RelativeLayout.LayoutParams clockViewParams;
        int surroundingClockSize = clockViewSize;
        clockView = new ClockView(context, colorHex, surroundingClockSize);
        clockViewParams = new RelativeLayout.LayoutParams(surroundingClockSize, surroundingClockSize);
        clockView.setLayoutParams(clockViewParams);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        clockView.setX((screenWidth - screenWidth / 3));
        clockView.setY((5 * topOffset));
        Launcher.viewRegistry.register(clockView);
        img_template.addView(clockView);


        // ---------------------------------------------------------Battery view------------------------------------------------

        BatteryView batteryView;
        RelativeLayout.LayoutParams batteryParams;

        int batteryWidth = screenWidth - screenWidth / 6;
        int batteryHeight = screenHeight / 10;
        int batteryX = (screenWidth / 13) + 4 * topOffset;
        // The battery starts one topOffset below the date view's bottom, 24 + 474 = 498, giving y
        // = 72 + 450 = 522. Its x is 83 + 96 = 179.
        int batteryY = (topOffset * 3) + (screenHeight / 4);

        batteryView = new BatteryView(batteryWidth, batteryHeight, context, font, colorHex);
        batteryParams = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
        batteryView.setLayoutParams(batteryParams);
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        batteryView.setX(batteryX);
        batteryView.setY(batteryY);

        Launcher.viewRegistry.batteryView = batteryView;
        img_template.addView(batteryView);

        // -----------------------------------Toggle status view------------------------------------
        ToggleStatusView toggleStatusView;
        RelativeLayout.LayoutParams toggleViewParams;

        // Half the screen less an eighth gives 540 - 135 = 405 pixels. The view is added to
        // mainLayout, not to the quote host.
        int toggleViewWidth = screenWidth / 2 - (screenWidth / 8);
        int toggleViewHeight = screenHeight / 6;
        int toggleViewX = screenWidth / 13;
        // With the example numbers y is 72 + 600 = 672.
        int toggleViewY = (topOffset * 3) + (screenHeight / 3);

        toggleStatusView = new ToggleStatusView(toggleViewWidth, toggleViewHeight, context, font, colorHex);
        toggleViewParams = new RelativeLayout.LayoutParams(toggleViewWidth, toggleViewHeight);
        toggleStatusView.setLayoutParams(toggleViewParams);
        toggleStatusView.setBackgroundColor(Color.TRANSPARENT);
        toggleStatusView.setX(toggleViewX);
        toggleStatusView.setY(toggleViewY);

        Launcher.viewRegistry.toggleStatusView = toggleStatusView;
        mainLayout.addView(toggleStatusView);

        //---------------------------------custom keyboard button-------------------------------------------

        int customKeyboardButtonWidth = (screenWidth / 3) + (screenWidth / 10);
        int customKeyboardButtonHeight = customKeyboardButtonWidth / 2;
        int customKeyboardButtonX = screenWidth / 4;
        // This negative value lifts the button by four topOffsets.
        int customKeyboardButtonY = - topOffset * 4;



        CenterButtonView customKeyboardButton;
        RelativeLayout.LayoutParams customKeyboardButtonParams;

        customKeyboardButton = new CenterButtonView(context, customKeyboardButtonWidth, customKeyboardButtonHeight, Launcher.instance.getThemeColor());
        customKeyboardButtonParams = new RelativeLayout.LayoutParams(customKeyboardButtonWidth, customKeyboardButtonHeight);
        // The button is centred by the rule. setX and setY run before layout, so they shift it
        // from that centred spot by screenWidth/4 to the right and 4*topOffset upward, not to an
        // absolute position.
        customKeyboardButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        customKeyboardButton.setLayoutParams(customKeyboardButtonParams);

        customKeyboardButton.setBackgroundColor(Color.TRANSPARENT);
        customKeyboardButton.setX(customKeyboardButtonX);
        customKeyboardButton.setY(customKeyboardButtonY);
        Launcher.viewRegistry.register(customKeyboardButton);
        mainLayout.addView(customKeyboardButton);



        //-----------------------------------------------------------------------SHORTCUT VIEW--------------------------------------------

        List<String> checkVisibilityPkgList = Launcher.instance.visibilityPackages;
        int[] param = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Five slots of equal width fit between six gaps. With 1080 pixels, the gap is 54 and the
        // width is (1080 - 324)/5 = 151, and the icon height equals that width.
        int shortcutGap = Launcher.instance.screenWidth * 5 / 100;
        int shortcutViewWidth = (Launcher.instance.screenWidth - (6 * shortcutGap)) / 5;
        int shortcutIconHeight = shortcutViewWidth * 100 / 100;

        // Slots sit at x = gap*(k+1) + width*k, and this is k = 0, at 54. The y of -width/10 (-15
        // here) lifts each shortcut slightly above the bottom edge that the shared rule aligns it
        // to.
        GaugeConfig config0ShortcutView = buildIconConfig(shortcutViewWidth, shortcutIconHeight, shortcutGap,
                -shortcutViewWidth / 10, param, 90, 60);
        int VIEW_TO_CHECK_VISIBILITY = 0;
        // A shortcut view is created and added only when ConnectivityState reports that index as
        // visible. The same index is then passed to createShortcutView.
        if (ConnectivityState.isVisible(VIEW_TO_CHECK_VISIBILITY, checkVisibilityPkgList)) {
            mainLayout.addView(ConnectivityState.createShortcutView(checkVisibilityPkgList, VIEW_TO_CHECK_VISIBILITY, config0ShortcutView));
        }

        // k = 1 gives 108 + 151 = 259. The inner two slots use a larger image and text size, 100
        // and 62, than the outer two, which use 90 and 60.
        GaugeConfig config1ShortcutView = buildIconConfig(shortcutViewWidth, shortcutIconHeight, (shortcutGap * 2) + shortcutViewWidth,
                -shortcutViewWidth / 10, param, 100, 62);
        VIEW_TO_CHECK_VISIBILITY = 1;
        if (ConnectivityState.isVisible(VIEW_TO_CHECK_VISIBILITY, checkVisibilityPkgList)) {
            mainLayout.addView(ConnectivityState.createShortcutView(checkVisibilityPkgList, VIEW_TO_CHECK_VISIBILITY, config1ShortcutView));
        }

        // This is k = 3, at 216 + 453 = 669. Slot k = 2 is skipped and the centred menu button
        // occupies it: k = 2 would start at 464, and the 181 pixel button centred on 540 starts at
        // 450.
        GaugeConfig config2ShortcutView = buildIconConfig(shortcutViewWidth, shortcutIconHeight, shortcutGap * 4 + (shortcutViewWidth * 3),
                -shortcutViewWidth / 10, param, 100, 62);
        VIEW_TO_CHECK_VISIBILITY = 2;
        if (ConnectivityState.isVisible(VIEW_TO_CHECK_VISIBILITY, checkVisibilityPkgList)) {
            mainLayout.addView(ConnectivityState.createShortcutView(checkVisibilityPkgList, VIEW_TO_CHECK_VISIBILITY, config2ShortcutView));
        }

        // k = 4 gives 270 + 604 = 874, which ends one gap before the right edge.
        GaugeConfig config3ShortcutView = buildIconConfig(shortcutViewWidth, shortcutIconHeight, shortcutGap * 5 + (shortcutViewWidth * 4),
                -shortcutViewWidth / 10, param, 90, 60);
        VIEW_TO_CHECK_VISIBILITY = 3;
        if (ConnectivityState.isVisible(VIEW_TO_CHECK_VISIBILITY, checkVisibilityPkgList)) {
            mainLayout.addView(ConnectivityState.createShortcutView(checkVisibilityPkgList, VIEW_TO_CHECK_VISIBILITY, config3ShortcutView));
        }

        // The menu button is a fifth wider than a shortcut slot, so 151 + 30 = 181 with the
        // example numbers.
        int menuButtonWidth = shortcutViewWidth + (shortcutViewWidth / 5);
        int menuButtonHeight = menuButtonWidth;


        ColorRingView menuButton;
        RelativeLayout.LayoutParams menuButtonParams;


        menuButton = new ColorRingView(context, menuButtonWidth, menuButtonHeight, Launcher.instance.getThemeColor());
        menuButtonParams = new RelativeLayout.LayoutParams(menuButtonWidth, menuButtonHeight);

        menuButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        menuButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuButton.setLayoutParams(menuButtonParams);
        // Resetting Y to zero leaves the bottom and centre rules in full control of its position.
        menuButton.setY(0);

        menuButton.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(menuButton);
        Launcher.viewRegistry.register(menuButton);


        // ---------------------------------------------menu button3-----------------------------------------

        menuButton.setOnClickListener(new SideThemeClickListener(this, 7));

        //-------------------------------dots 1 view--------------------------------------

        int dotViewPadding = Launcher.instance.topOffset * 5 / 2;


        ImageView dotsView = new ImageView(context);
        RelativeLayout.LayoutParams dotsviewParams;
        dotsviewParams = new RelativeLayout.LayoutParams(menuButtonWidth, menuButtonHeight);
        dotsView.setLayoutParams(dotsviewParams);

        // The dots image is a child of the menu button and has the same size, so centring only
        // matters if the parent resizes.
        dotsviewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        dotsView.setBackgroundColor(Color.TRANSPARENT);
        dotsView.setPadding(dotViewPadding, dotViewPadding, dotViewPadding, dotViewPadding);
        dotsView.setImageResource(R.drawable.menu_dots_button);
        menuButton.addView(dotsView);

        return mainLayout;


    }

    /**
     * imageSize sets both image sides. The textSize parameter hides the 44 field and feeds text,
     * label and title sizes; textColor still comes from the field.
     */
    public final GaugeConfig buildIconConfig(int width, int height, int x, int y, int[] rule, int imageSize, int textSize) {
        // The margin, label colour, theme colour and typeface are read from Launcher.instance at
        // call time, so each config reflects the launcher state when it was built. The rule array
        // is stored by reference, and all four shortcut configs share the one array passed in.
        GaugeConfig c = new GaugeConfig();
        c.width = width;
        c.height = height;
        c.margin = Launcher.instance.topOffset;
        c.imageWidth = imageSize;
        c.imageHeight = imageSize;
        c.textSize = textSize;
        c.labelTextSize = textSize;
        c.labelColor = Launcher.instance.getLabelColor();
        c.textColor = textColor;
        c.typeface = Launcher.instance.getThemeTypeface();
        c.themeColor = Launcher.instance.getThemeColor();
        // Every config built here has no background and turns on both label and icon. Only size,
        // position, rules and the two sizes vary between slots.
        c.hasBackground = false;
        c.x = x;
        c.y = y;
        c.titleTextSize = textSize;
        c.rules = rule;
        c.hasLabel = true;
        c.hasIcon = true;
        return c;
    }


}
