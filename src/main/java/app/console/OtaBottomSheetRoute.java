/*
 * Describes a fixed navigation route for an OTA bottom sheet, where every getter returns a
 * constant. The route uses a light theme, a transparent status bar with dark icons and the default
 * launch mode, and it is neither modal nor full screen. Title, analytics name and id are all null,
 * and the route is enabled without requiring login.
 */
package app.console;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;

import util.LaunchMode;

import android.os.Bundle;

public final class OtaBottomSheetRoute implements ResultItem {
    public static final boolean enabled = true;
    public static final BackgroundStyle statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return statusBarStyle;
    }

    @Override
    public final String getRoute() {
        // The template declares one optional argument, isError, as the braced placeholder after
        // the question mark.
        return "/otaBottomSheet?{isError}";
    }

    @Override
    public final String getName() {
        return "otaBottomSheet";
    }

    @Override
    public final String getVersion() {
        // The version is the constant string "1" for every instance.
        return "1";
    }

    @Override
    public final String getTitle(Bundle savedInstanceState) {
        return null;
    }

    public final String getAnalyticsName(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean requiresLogin() {
        return false;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }
}
