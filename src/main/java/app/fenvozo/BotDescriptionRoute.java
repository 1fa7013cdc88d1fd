/*
 * Describes the bot description bottom sheet as a navigation route: a stateless ResultItem whose
 * methods all return constants, so one shared INSTANCE serves every caller. It has no numeric id,
 * version "1", a route taking a botId query value, a light theme and the LIGHT_VARIANT background.
 * It is neither modal nor full screen, neither secure nor transparent, and does not keep the
 * screen on.
 */
package app.fenvozo;

import android.os.Bundle;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import theme.BackgroundStyle;

import theme.BackgroundStyle;

import util.LaunchMode;

public final class BotDescriptionRoute implements ResultItem {
    public static final BotDescriptionRoute INSTANCE = new BotDescriptionRoute();
    public static final BackgroundStyle defaultVariant = BackgroundStyle.LIGHT_VARIANT;

    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final String getName() {
        return "botDescriptionBottomSheet";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    /**
     * Ignores the bundle, null included, and returns null; subtitle does the same.
     */
    public final String link(Bundle bundle) {
        return null;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return defaultVariant;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean isSecure() {
        return false;
    }

    public final boolean isTransparent() {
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

    public final String subtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        // The path segment equals getName, and the {botId} placeholder names the single query
        // argument.
        return "/botDescriptionBottomSheet?botId={botId}";
    }
}
