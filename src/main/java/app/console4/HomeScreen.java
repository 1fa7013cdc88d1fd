/*
 * Fixed description of the home destination. It has id 200, name home, route /home and version 1,
 * a light theme with top and bottom bars, and a white translucent background. It is not modal, not
 * full screen, and does not keep the screen on.
 */
package app.console4;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import util.LaunchMode;
import android.os.Bundle;

public final class HomeScreen implements ResultItem {
    public static final HomeScreen INSTANCE = new HomeScreen();
    /**
     * hasBottomBar and hasTopBar return these constants, and getBackgroundStyle returns
     * statusBarStyle.
     */
    public static final boolean showsBottomBar = true;
    public static final boolean showsTopBar = true;
    public static final BackgroundStyle statusBarStyle = BackgroundStyle.WHITE_TRANSLUCENT;

    @Override
    public Integer getId() {
        return 200;
    }

    @Override
    public String getName() {
        return "home";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getTitle(Bundle bundle) {
        // Both getTitle and getSubtitle return null and ignore the Bundle argument.
        return null;
    }

    @Override
    public boolean hasTopBar() {
        return showsTopBar;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override
    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean keepScreenOn() {
        return false;
    }

    @Override
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public boolean hasBottomBar() {
        return showsBottomBar;
    }

    @Override
    public String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public String getRoute() {
        return "/home";
    }
}
