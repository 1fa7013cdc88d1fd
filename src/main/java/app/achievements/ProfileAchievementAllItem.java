/*
 * Describes one fixed screen entry as a stateless singleton: id 610, name profileAchievementAll,
 * version 1, and a route whose earned placeholder is filled in by whoever navigates. The screen
 * uses a light background and light theme with the default launch mode, is neither full-screen nor
 * modal, has no top or bottom bar and does not keep the screen on.
 */
package app.achievements;

import android.os.Bundle;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import theme.BackgroundStyle;

import theme.Theme;

import util.LaunchMode;

public final class ProfileAchievementAllItem implements ResultItem, app.events.EdgeAdapter {
    public static final ProfileAchievementAllItem INSTANCE = new ProfileAchievementAllItem();
    /**
     * Read by getBackgroundStyle, which casts it to BackgroundStyle; the cast holds because the
     * field is initialised with BackgroundStyle.LIGHT.
     */
    public static final Theme maxRetries = BackgroundStyle.LIGHT;

    @Override
    public final Integer getId() {
        return 610;
    }

    @Override
    public final String getName() {
        return "profileAchievementAll";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        // No title for any bundle, null included; getSubtitle behaves the same.
        return null;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return (BackgroundStyle) maxRetries;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final boolean hasTopBar() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/allAchievements?earned={earned}";
    }
}
