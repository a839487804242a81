package com.lwsipl.visionarylauncher2;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import app.theme.SideThemeLayout;
import app.ui.panel.MenuHost;
import app.voice.VoiceController;
import format.ConnectivityState;
import format.GaugeConfig;
import format.ThemeConfig;
import format.ViewRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the home activity. It builds the side-theme home screen and shows one page at a
 * time: the menu panel (page 1), the voice panel (page 2) or the home screen (page 3). While it
 * runs, the home-screen widgets follow the system's time, battery and radio changes.
 */
public class Launcher extends Activity {
    public static final int PAGE_MENU = 1;
    public static final int PAGE_VOICE = 2;
    public static final int PAGE_HOME = 3;

    public static Launcher instance;
    public static Context launcherContext;
    public static ViewRegistry viewRegistry;
    /** Theme settings; themeColor is hex digits without '#'. */
    public static GaugeConfig config;

    public int screenWidth;
    public int screenHeight;
    /** A hundredth of the screen height: 20 at 2000 px. */
    public int topOffset;
    /** Installed apps that have a launch activity, by label; the shortcut slots show the first four. */
    public List<String> visibilityPackages;
    /** The menu's two links, kept encoded and decoded on each click; none is set in this build. */
    public String primaryUrl;
    public String secondaryUrl;

    public int currentPage;
    public RelativeLayout homeLayout;
    public MenuHost menuHost;
    public VoiceController voiceController;
    public Typeface themeTypeface;

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onStateChanged(intent.getAction());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        launcherContext = this;
        ThemeConfig.instance = new ThemeConfig(this);
        ConnectivityState.refresh();
        viewRegistry = new ViewRegistry();
        config = new GaugeConfig();
        // The side theme's default colour.
        config.themeColor = "F0A30A";
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        topOffset = screenHeight / 100;
        visibilityPackages = launchablePackages();

        SideThemeLayout sideTheme = new SideThemeLayout(this, this, ThemeConfig.instance);
        themeTypeface = Typeface.createFromAsset(getAssets(), sideTheme.fontPath);
        homeLayout = sideTheme.createLayout();
        openPage(PAGE_HOME);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        registerReceiver(stateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        if (voiceController != null) {
            voiceController.tts.shutdown();
            voiceController.recognizer.destroy();
        }
        super.onDestroy();
    }

    /** Redraws the home-screen widgets that show the state this broadcast reports. */
    public void onStateChanged(String action) {
        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                viewRegistry.batteryView.refreshBattery();
                viewRegistry.batteryView.invalidate();
                return;
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
            case BluetoothAdapter.ACTION_STATE_CHANGED:
            case Intent.ACTION_AIRPLANE_MODE_CHANGED:
                viewRegistry.toggleStatusView.updateLabels();
                viewRegistry.toggleStatusView.invalidate();
                return;
            default:
                viewRegistry.digitalClockView.refreshTime();
                viewRegistry.digitalClockView.invalidate();
                viewRegistry.dateView.refreshDate();
                viewRegistry.dateView.invalidate();
        }
    }

    /** Shows page 1 (menu), 2 (voice) or 3 (home); any other number keeps the current page. */
    public void openPage(int page) {
        View view;
        switch (page) {
            case PAGE_MENU:
                menuHost = new MenuHost();
                view = menuHost.root;
                break;
            case PAGE_VOICE:
                if (voiceController == null) {
                    voiceController = new VoiceController();
                }
                view = voiceController.root;
                break;
            case PAGE_HOME:
                view = homeLayout;
                break;
            default:
                return;
        }
        currentPage = page;
        setContentView(view);
    }

    /**
     * A home-screen view's event. BIND_VIEW for "BATTERY" or "CLOCK" lets the user choose the app
     * that a tap on that widget starts.
     */
    public void onViewEvent(String viewName, String type) {
        if (!"BIND_VIEW".equals(type)) {
            return;
        }
        int changedKey;
        int packageKey;
        if ("BATTERY".equals(viewName)) {
            changedKey = R.string.pref_key__is_default_battery_changed;
            packageKey = R.string.pref_key__default_battery_activity_pkg;
        } else if ("CLOCK".equals(viewName)) {
            changedKey = R.string.pref_key__is_default_clock_changed;
            packageKey = R.string.pref_key__default_clock_activity_pkg;
        } else {
            return;
        }
        List<String> packages = launchablePackages();
        PackageManager pm = getPackageManager();
        CharSequence[] labels = new CharSequence[packages.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = pm.getLaunchIntentForPackage(packages.get(i)).resolveActivityInfo(pm, 0).loadLabel(pm);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_app)
                .setItems(labels, (dialog, which) -> {
                    ThemeConfig.instance.putBoolean(changedKey, true);
                    ThemeConfig.instance.putString(packageKey, packages.get(which));
                })
                .show();
    }

    /** Packages of the installed apps with a launch activity, this one left out, by label. */
    public List<String> launchablePackages() {
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(main, 0);
        apps.sort(new ResolveInfo.DisplayNameComparator(pm));
        List<String> packages = new ArrayList<>();
        for (ResolveInfo app : apps) {
            String packageName = app.activityInfo.packageName;
            if (!packageName.equals(getPackageName()) && !packages.contains(packageName)) {
                packages.add(packageName);
            }
        }
        return packages;
    }

    /** A panel replaces the current page, so the keyboard of that page is put away. */
    public void onPanelCreated() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /** The menu's action: the system screen that chooses the default home app. */
    public void performMenuAction() {
        startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }

    public String getThemeName() {
        return "Side";
    }

    public String getThemeColor() {
        return config.themeColor;
    }

    /** The font at SideThemeLayout.fontPath. */
    public Typeface getThemeTypeface() {
        return themeTypeface;
    }

    public String getLabelColor() {
        return "FFFFFF";
    }

    public String getFontName() {
        return "sans-serif";
    }

    public Typeface getAppTypeface() {
        return Typeface.create(getFontName(), Typeface.NORMAL);
    }

    /** Steps added to the panels' text sizes. */
    public int getFontSize() {
        return 0;
    }
}
