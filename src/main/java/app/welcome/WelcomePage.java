/*
 * A route descriptor for the welcome page, shared as a single instance. It has name "welcome", id
 * 100, version "1" and route "/welcome", with no title or subtitle. It shows both the top and
 * bottom bars and uses the blue theme mode and a transparent background. The getters for bars,
 * background and theme read static constants declared at the end of the class, so all callers see
 * the same values.
 */
package app.welcome;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.filter.ThemeMode;

public final class WelcomePage implements ResultItem {
    /**
     * There is no instance state; every getter returns a fixed value.
     */
    public static final WelcomePage INSTANCE = new WelcomePage();

    @Override
    public final String getName() {
        return "welcome";
    }

    @Override
    public final Integer getId() {
        // Unlike the profile birthday page, this page has a numeric id, 100.
        return 100;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final boolean hasTopBar() {
        // Reads the constant showTopBar, which is true, so the top bar is always shown.
        return showTopBar;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final theme.BackgroundStyle getBackgroundStyle() {
        return background;
    }

    @Override
    public final util.LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean hasBottomBar() {
        // Reads showBottomBar, which is also true.
        return showBottomBar;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return themeColor;
    }

    public final boolean isSecure() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/welcome";
    }


    /**
     * These constants are read by getThemeMode, getBackgroundStyle, hasTopBar and hasBottomBar,
     * and cannot change after class initialization.
     */
    public static final ThemeMode themeColor = ThemeMode.BLUE;
    public static final TransparentBackground background = BackgroundStyle.TRANSPARENT;
    public static final boolean showTopBar = true;
    public static final boolean showBottomBar = true;
}
