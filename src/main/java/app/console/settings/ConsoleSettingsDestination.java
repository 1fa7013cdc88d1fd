/*
 * Describes one fixed screen destination through constant answers: id 1004, name consoleSettings,
 * route /consoleSettings and version 1. It uses a light theme, a white background and the default
 * launch mode. It reports no top bar, bottom bar, modal, full-screen or keep-screen-on behavior.
 */
package app.console.settings;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

import android.os.Bundle;

public final class ConsoleSettingsDestination implements ResultItem {
    /**
     * Single shared instance. The class holds no per-instance state, so every caller can use this
     * one.
     */
    public static final ConsoleSettingsDestination INSTANCE = new ConsoleSettingsDestination();
    /**
     * Background returned by getBackgroundStyle, fixed when the class loads.
     */
    public static final ColorScheme background = BackgroundStyle.WHITE;

    @Override // app.filter.ResultItem
    public Integer getId() {
        return 1004;
    }

    @Override // app.filter.ResultItem
    public String getName() {
        return "consoleSettings";
    }

    @Override // app.filter.ResultItem
    public String getVersion() {
        return "1";
    }

    @Override // app.filter.ResultItem
    public String getTitle(Bundle bundle) {
        // Returns null for any bundle, including a null one, so callers must handle a missing
        // title. getSubtitle behaves the same way.
        return null;
    }

    @Override // app.filter.ResultItem
    public boolean hasTopBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public boolean isModal() {
        return false;
    }

    @Override // app.filter.ResultItem
    public BackgroundStyle getBackgroundStyle() {
        return background;
    }

    @Override // app.filter.ResultItem
    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override // app.filter.ResultItem
    public boolean isFullScreen() {
        return false;
    }

    @Override // app.filter.ResultItem
    public boolean keepScreenOn() {
        return false;
    }

    @Override // app.filter.ResultItem
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override // app.filter.ResultItem
    public boolean hasBottomBar() {
        return false;
    }

    @Override // app.filter.ResultItem
    public String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override // app.filter.ResultItem
    public String getRoute() {
        // The route is the name with a leading slash.
        return "/consoleSettings";
    }
}
