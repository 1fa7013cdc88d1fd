/*
 * Describes the splash screen as a route at /splash named Splash, with the SPLASH theme mode, a
 * transparent background, default launch mode and no id, title or subtitle. Both bar queries
 * report true, read from static flags that the class initializer sets.
 */
package app.splash;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import util.LaunchMode;

public final class SplashRoute implements ResultItem {
    public static final boolean showsNavBar;
    public static final boolean showsStatusBar;
    public static final SplashRoute INSTANCE = new SplashRoute();
    public static final ThemeMode layout = ThemeMode.SPLASH;
    public static final TransparentBackground background = BackgroundStyle.TRANSPARENT;


    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return background;
    }

    @Override
    public final Integer getId() {
        // The id is null, unlike the leaderboard route's 520, so anything reading it must allow
        // for no id.
        return null;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean hasTopBar() {
        // hasTopBar returns the showsStatusBar flag and hasBottomBar returns the showsNavBar flag;
        // both are true.
        return showsStatusBar;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final String getRoute() {
        return "/splash";
    }

    @Override
    public final String getName() {
        return "Splash";
    }

    @Override
    public final ThemeMode getThemeMode() {
        return layout;
    }

    @Override
    public final boolean hasBottomBar() {
        return showsNavBar;
    }


    static {
        // The static block runs after INSTANCE and the other initializers. Both getters read the
        // flags at call time, so any caller after class initialization sees true.
        showsNavBar = true;
        showsStatusBar = true;
    }
}
