/*
 * Describes the profile screen as a ResultItem singleton: no numeric id, a name, and a route
 * pattern with a {tabIndex} placeholder. It shows the top and bottom bars and uses a light theme
 * with a transparent background and dark icons; it is not modal, not landscape and not full
 * screen. Every getter returns a constant and ignores its arguments.
 */
package app.profile2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.TransparentDarkBackground;
import util.LaunchMode;

public final class ProfileRoute implements ResultItem {
    public static final ProfileRoute INSTANCE = new ProfileRoute();

    /**
     * The bar flags are compile-time constants, so hasTopBar and hasBottomBar always return true.
     */
    public static final boolean isTopBarVisible = true;
    public static final boolean isBottomBarVisible = true;
    public static final TransparentDarkBackground statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;

    @Override
    public final Integer getId() {
        // This route has no numeric id: getId returns null, where PostWorkoutChallengeRoute
        // returns 512.
        return null;
    }

    @Override
    public final String getName() {
        return "profile";
    }

    @Override
    public final String getRoute() {
        return "/profile/{tabIndex}";
    }

    @Override
    public final String getTitle(Bundle args) {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle args) {
        return null;
    }

    @Override
    public final boolean hasTopBar() {
        return isTopBarVisible;
    }

    @Override
    public final boolean hasBottomBar() {
        return isBottomBarVisible;
    }

    public final boolean isLandscape() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        // Returns the static field, which is typed TransparentDarkBackground but holds a BackgroundStyle
        // constant.
        return statusBarStyle;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }
}
