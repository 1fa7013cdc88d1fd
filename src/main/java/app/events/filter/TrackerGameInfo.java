/*
 * Fixed description of the tracker game screen, served as a ResultItem through one shared
 * instance. It reports the name Tracker Game, version 1, route /trackerGame, a black background,
 * the light theme and the default launch mode, and returns false from every boolean it defines.
 * Id, title and subtitle are all null, and the bundles passed to the title methods are ignored.
 */
package app.events.filter;

import android.os.Bundle;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import theme.BackgroundStyle;

import theme.BackgroundStyle;

import util.LaunchMode;

public final class TrackerGameInfo implements ResultItem {
    public static final TrackerGameInfo instance = new TrackerGameInfo();
    /**
     * Shared background value returned by getBackgroundStyle.
     */
    public static final BackgroundStyle backgroundColor = BackgroundStyle.BLACK;

    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final String getName() {
        return "Tracker Game";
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
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        // backgroundColor is declared as BackgroundStyle, so this cast only holds while it refers to a
        // BackgroundStyle value.
        return (BackgroundStyle) backgroundColor;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    public final boolean isLandscape() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final boolean hasBackButton() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/trackerGame";
    }
}
