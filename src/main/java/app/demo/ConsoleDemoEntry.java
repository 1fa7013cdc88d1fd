/*
 * Fixed screen descriptor for the console demo route, exposed as one shared instance. Every getter
 * returns a constant: route "/consoleDemo", name "consoleDemo", version "1", light theme, white
 * background and the default launch mode. Id, title and subtitle are null and every boolean flag
 * is false, whatever Bundle is passed.
 */
package app.demo;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import android.os.Bundle;

import theme.BackgroundStyle;

import theme.ColorScheme;

import util.LaunchMode;

public final class ConsoleDemoEntry implements ResultItem {
    public static final ConsoleDemoEntry instance = new ConsoleDemoEntry();
    public static final ColorScheme color = BackgroundStyle.WHITE;

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getRoute() {
        return "/consoleDemo";
    }

    @Override
    public Integer getId() {
        return null;
    }

    @Override
    public String getName() {
        return "consoleDemo";
    }

    /**
     * Title and subtitle both ignore args and return null, so callers must cope with a missing
     * title for this screen.
     */
    @Override
    public String getTitle(Bundle args) {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }

    public BackgroundStyle getBackgroundStyle() {
        return color;
    }

    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public boolean keepScreenOn() {
        return false;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public boolean requiresAuth() {
        return false;
    }

    @Override
    public String getSubtitle(Bundle args) {
        return null;
    }
}
