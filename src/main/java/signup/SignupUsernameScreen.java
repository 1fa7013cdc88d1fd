/*
 * Describes the username signup screen to the navigation layer as one shared instance with fixed
 * settings. It has a blue theme, a transparent background and the default launch mode. It shows a
 * top bar but no bottom bar, is neither modal nor full screen, and has no title or subtitle.
 */
package signup;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import app.filter.ResultItem;
import app.filter.ThemeMode;

public final class SignupUsernameScreen implements ResultItem {
    public static final SignupUsernameScreen INSTANCE;
    public static final boolean analyticsEnabled;
    public static final ThemeMode color;
    public static final TransparentBackground background;

    static {
        // INSTANCE is created before the other statics are set, but the getters can only run after
        // class initialisation ends, so they see the final values.
        INSTANCE = new SignupUsernameScreen();
        color = ThemeMode.BLUE;
        background = BackgroundStyle.TRANSPARENT;
        // hasTopBar() reports this flag, so analytics stay on for this screen.
        analyticsEnabled = true;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public boolean hasTopBar() {
        return analyticsEnabled;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return background;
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
        return color;
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }

    @Override
    public String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public String getRoute() {
        // Route pattern with no placeholders, so getTitle and getSubtitle have nothing to read from the Bundle and
        // return null.
        return "/userNameSignup";
    }

    /**
     * The numeric id and the name identify the screen apart from its /userNameSignup path.
     */
    @Override
    public Integer getId() {
        return 152;
    }

    @Override
    public String getName() {
        return "usernameInput";
    }
}
