package lanvelin;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import util.LaunchMode;

import theme.BackgroundStyle;
import theme.ColorScheme;

/**
 * Route descriptor for the console setup instruction screens; one instance serves every step via
 * the screenIndex path argument.
 */
public final class ConsoleInstructionsRoute implements ResultItem {
    /**
     * Shared with step navigation so every instruction screen uses the same white background.
     */
    public static final ColorScheme themeColor = BackgroundStyle.WHITE;

    @Override
    public final Integer getId() {
        return 1010;
    }

    @Override
    public final String getName() {
        return "lanveLinInstructions";
    }

    @Override
    public final String version() {
        return "1";
    }

    @Override
    public final String titleFor(Bundle bundle) {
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
    public final BackgroundStyle backgroundStyle() {
        return themeColor;
    }

    @Override
    public final LaunchMode launchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean showsBottomBar() {
        return false;
    }

    @Override
    public final boolean showsTopBar() {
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
    public final String subtitleFor(Bundle bundle) {
        return null;
    }

    @Override
    public final String routePattern() {
        // The screenIndex segment is filled by LanveLinStepAction as
        // "/lanveLinInstructions/" plus the next index, so both strings must stay in step.
        return "/lanveLinInstructions/{screenIndex}";
    }
}
