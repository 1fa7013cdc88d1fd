/*
 * Singleton screen descriptor for the downloads destination that answers each ResultItem query
 * with a constant. It reports id 903, the /downloads route, a white background, the light theme,
 * no top bar, no keep-screen-on, not full-screen, not modal, and a bottom bar shown. Title and
 * subtitle ignore the bundle and return null.
 */
package app.screens.download;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.ColorScheme;

import util.LaunchMode;

public final class DownloadScreen implements ResultItem {

    public static final DownloadScreen INSTANCE = new DownloadScreen();
    public static final ColorScheme backgroundColor = BackgroundStyle.WHITE;
    /**
     * Assigned true in the static block below; hasBottomBar returns it.
     */
    public static final boolean isEnabled;

    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final Integer getId() {
        return 903;
    }

    @Override
    public final boolean hasTopBar() {
        return false;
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
    public final BackgroundStyle getBackgroundStyle() {
        return backgroundColor;
    }

    @Override
    public final ThemeMode getThemeMode() {
        // The theme is returned directly as a constant rather than held in a static field like the
        // background.
        return ThemeMode.LIGHT;
    }

    @Override
    public final String getRoute() {
        return "/downloads";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final boolean hasBottomBar() {
        return isEnabled;
    }

    @Override
    public final String getName() {
        return "download";
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    static {
        isEnabled = true;
    }
}
