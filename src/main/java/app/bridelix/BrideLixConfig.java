/*
 * Static configuration for the "/bridelix" screen, used through the single shared instance. Every
 * getter returns a literal, null or enum constant, so results never depend on object state or call
 * order.
 */
package app.bridelix;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;

import util.LaunchMode;

public final class BrideLixConfig implements ResultItem {
    /**
     * Created before theme is assigned, which works because the constructor reads no static field
     * and getBackgroundStyle reads theme only when called.
     */
    public static final BrideLixConfig instance = new BrideLixConfig();
    public static final BackgroundStyle theme = BackgroundStyle.LIGHT;

    @Override
    public final Integer getId() {
        // The screen has no numeric id, so callers receive null.
        return null;
    }

    @Override
    public final String getName() {
        return "First Workout";
    }

    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        // Returns null for any bundle, including null; getSubtitle does the same.
        return null;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    public final boolean hasBottomBar() {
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

    public final boolean requiresLogin() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        return "/bridelix";
    }
}
