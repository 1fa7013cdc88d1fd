/*
 * Fixed screen descriptor for the profile weight screen. A single shared INSTANCE answers the
 * ResultItem queries with constants: route /profileWeight, version 1, light theme mode, default
 * launch mode, no id, no title or subtitle, and false for the bottom bar, full screen,
 * keep-screen-on, modal and auth flags.
 */
package app.profile6;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.Theme;
import util.LaunchMode;

public final class ProfileWeightSetting implements ResultItem {
    public static final ProfileWeightSetting INSTANCE = new ProfileWeightSetting();
    /**
     * Declared as Theme but holding BackgroundStyle.LIGHT. getBackgroundStyle casts it back, so a
     * value of any other type here would fail there with ClassCastException.
     */
    public static final Theme theme = BackgroundStyle.LIGHT;

    @Override
    public final String getName() {
        return "Profile Weight";
    }

    @Override
    public final String getRoute() {
        return "/profileWeight";
    }

    public final BackgroundStyle getBackgroundStyle() {
        return (BackgroundStyle) theme;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    public final boolean requiresAuth() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    /**
     * The bundle is ignored and null is returned, so callers must handle a missing title.
     * getSubtitle does the same.
     */
    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }
}
