/*
 * Describes the profile edit screen through a single shared instance whose ResultItem answers are
 * fixed: id 601, a light theme and background, no top or bottom bar, not modal or full screen, and
 * a plain path. The static block sets the instance and its style once, when the class loads.
 */
package app.profile.ui2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class ProfileEditRoute implements ResultItem {
    public static final ProfileEditRoute INSTANCE;
    public static final Theme statusBarStyle;

    static {
        INSTANCE = new ProfileEditRoute();
        statusBarStyle = BackgroundStyle.LIGHT;
    }

    @Override // app.filter.ResultItem
    public final Integer getId() {
        // The id is fixed at 601, unlike the completed-workouts route, which reports null.
        return 601;
    }

    @Override // app.filter.ResultItem
    public final String getName() {
        return "profileEdit";
    }

    @Override // app.filter.ResultItem
    public final String getVersion() {
        return "1";
    }

    @Override // app.filter.ResultItem
    public final String getTitle(Bundle bundle) {
        return null;
    }

    /**
     * This screen shows neither the bottom bar nor, as hasTopBar shows, the top bar.
     */
    @Override // app.filter.ResultItem
    public final boolean hasBottomBar() {
        return false;
    }

    public final boolean isDialog() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override // app.filter.ResultItem
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override // app.filter.ResultItem
    public final boolean isFullScreen() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final boolean isModal() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override // app.filter.ResultItem
    public final boolean hasTopBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override // app.filter.ResultItem
    public final String getRoute() {
        // The path is fixed and has no placeholders, so navigating here needs no arguments.
        return "/editProfile";
    }
}
