/*
 * Describes the instruction screen destination to the navigation layer through fixed answers: its
 * id, name, version and route template, plus a plain presentation with white background, light
 * theme, default launch mode, no bars, not modal and not full screen.
 */
package lanvelin;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import util.LaunchMode;

import theme.BackgroundStyle;
import theme.ColorScheme;

public final class ConsoleInstructionsRoute implements ResultItem {
    /**
     * Also read by LanveLinStepAction before it navigates here.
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
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getTitle(Bundle bundle) {
        // No title or subtitle is derived from the arguments bundle; both are null whatever it
        // holds.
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
        return themeColor;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean hasBottomBar() {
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
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        // The screenIndex segment is filled by LanveLinStepAction as
        // "/lanveLinInstructions/" plus the next index, so both strings must stay in step.
        return "/lanveLinInstructions/{screenIndex}";
    }
}
