/*
 * Singleton screen descriptor for the reset-password destination that answers each ResultItem
 * query with a constant. It reports id 102, an /resetPassword/{email} route, a transparent
 * background, the blue theme, full-screen on, no bottom bar, not modal, not secure and not
 * landscape. Title and subtitle ignore the bundle and return null.
 */
package app.email;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import util.LaunchMode;

public final class ResetPasswordScreen implements ResultItem {

    /**
     * Every caller shares this one instance; it holds no per-instance state.
     */
    public static final ResetPasswordScreen INSTANCE = new ResetPasswordScreen();
    public static final ThemeMode colorScheme;
    public static final TransparentBackground backgroundColor = BackgroundStyle.TRANSPARENT;
    /**
     * Assigned true in the static block below; isFullScreen returns it.
     */
    public static final boolean isEnabled;

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final Integer getId() {
        return 102;
    }

    public final boolean isSecure() {
        return false;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean isLandscape() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return backgroundColor;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return colorScheme;
    }

    @Override
    public final String getRoute() {
        // The route is returned as a template, with the {email} segment left unfilled.
        return "/resetPassword/{email}";
    }

    @Override
    public final boolean isFullScreen() {
        return isEnabled;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final String getName() {
        return "resetPassword";
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    static {
        // The static block runs after INSTANCE is created, so colorScheme and isEnabled only hold
        // their values once class initialisation completes. No method reads them during that
        // construction.
        ThemeMode themeColor = ThemeMode.BLUE;
        colorScheme = themeColor;
        isEnabled = true;
    }
}
