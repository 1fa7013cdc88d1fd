/*
 * Fixed ResultItem describing the Wi-Fi password route, shared through the single INSTANCE. It
 * gives the path template, version "1", name "wifiSetup" and id 1001. It uses a light theme mode
 * and background with the default launch mode. It is neither full screen nor modal, hides no bars
 * and does not keep the screen on.
 */
package feature.wifisetup;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.Theme;

import app.filter.ResultItem;
import app.filter.ThemeMode;

/**
 Route for the Wi-Fi password step of Wi-Fi setup.
 */
public final class WifiSetupRoute implements ResultItem {

    public static final WifiSetupRoute INSTANCE = new WifiSetupRoute();
    public static final Theme lightTheme = BackgroundStyle.LIGHT;

    /**
     * The braces mark a path argument named wifiName.
     */
    @Override public String getRoute() { return "/wifiPassword/{wifiName}"; }

    @Override public String getVersion() { return "1"; }

    @Override public boolean isFullScreen() { return false; }

    @Override public String getName() { return "wifiSetup"; }

    @Override public boolean isModal() { return false; }

    public boolean hidesBottomBar() { return false; }

    public boolean hidesTopBar() { return false; }

    /**
     * Returns null for any bundle, so this route supplies no title.
     */
    public String title(Bundle bundle) { return null; }

    /**
     * The bundle is ignored, and the screen name is always "enterPassword".
     */
    public String screenName(Bundle bundle) { return "enterPassword"; }

    @Override public LaunchMode getLaunchMode() { return LaunchMode.DEFAULT; }

    @Override public ThemeMode getThemeMode() { return ThemeMode.LIGHT; }

    @Override public Integer getId() { return 1001; }

    @Override public BackgroundStyle getBackgroundStyle() { return lightTheme; }

    @Override public boolean keepScreenOn() { return false; }
}
