package app.fenvozo;

import android.os.Bundle;

import app.filter.ResultItem;

import app.filter.ThemeMode;

import theme.BackgroundStyle;

import theme.LightVariantStyle;

import util.LaunchMode;

/**
 * Stateless route for the bot description bottom sheet, shared through INSTANCE.
 */
public final class BotDescriptionRoute implements ResultItem {
    public static final BotDescriptionRoute INSTANCE = new BotDescriptionRoute();
    public static final LightVariantStyle defaultVariant = BackgroundStyle.LIGHT_VARIANT;

    @Override
    public final Integer getId() {
        // A null id means this route has no numeric id.
        return null;
    }

    @Override
    public final String getName() {
        return "botDescriptionBottomSheet";
    }

    @Override
    public final String version() {
        return "1";
    }

    @Override
    public final String link(Bundle bundle) {
        // No deep link is built from the bundle, whatever it holds.
        return null;
    }

    @Override
    public final boolean isDialog() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final BackgroundStyle backgroundStyle() {
        return defaultVariant;
    }

    @Override
    public final LaunchMode launchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    @Override
    public final ThemeMode themeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean keepsScreenOn() {
        return false;
    }

    @Override
    public final String subtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String route() {
        // The botId placeholder must match the argument name the destination reads.
        return "/botDescriptionBottomSheet?botId={botId}";
    }
}
