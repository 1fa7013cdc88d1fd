/*
 * A fixed route descriptor for the network selection screen. Every method returns a constant: id
 * 1008, name "selectNetwork", path "/selectNetwork", version "1", a light background and light
 * theme mode, and the default launch mode. Full screen, modal, keep-screen-on and both bars are
 * all off.
 */
package app.ui.navigation;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class SelectNetworkRoute implements ResultItem {

    public static final SelectNetworkRoute INSTANCE = new SelectNetworkRoute();

    public static final Theme theme = BackgroundStyle.LIGHT;

    @Override
    public final Integer getId() {
        return 1008;
    }

    @Override
    public final String getName() {
        // The name is the route path without its leading slash; keep the two in step.
        return "selectNetwork";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle arguments) {
        // The title is the same for every argument bundle, including null.
        return "scanning";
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
        return theme;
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
    public final String getSubtitle(Bundle arguments) {
        // There is no subtitle for any arguments, so callers must handle null.
        return null;
    }

    @Override
    public final String getRoute() {
        return "/selectNetwork";
    }
}
