/*
 * Describes the ethernet setup screen as a ResultItem singleton: id 1007, name "ethernetSetup",
 * version "1", route "/ethernetConnection", light theme and default launch mode. Every method
 * returns a constant. The arguments to getStatus and getDeepLink are ignored, so status is always
 * "connecting" and the deep link is always null.
 */
package app.setup;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class EthernetSetupScreen implements ResultItem {

    public static final EthernetSetupScreen INSTANCE = new EthernetSetupScreen();
    /**
     * Typed as Theme but cast back in getBackgroundStyle; it holds BackgroundStyle.LIGHT, so that
     * cast succeeds.
     */
    public static final Theme theme = BackgroundStyle.LIGHT;

    @Override
    public final Integer getId() {
        return 1007;
    }

    @Override
    public final String getName() {
        return "ethernetSetup";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    public final String getStatus(Bundle arguments) {
        return "connecting";
    }

    /**
     * This method and the similar boolean flags below all report false: not root, not full screen,
     * no back button, not an overlay, and the screen is not kept on.
     */
    public final boolean isRoot() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    public final BackgroundStyle getBackgroundStyle() {
        return (BackgroundStyle) theme;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean showsBackButton() {
        return false;
    }

    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    public final String getDeepLink(Bundle arguments) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/ethernetConnection";
    }
}
