/*
 * Fixed navigation destination for the setup guide screen. It gives id 902, name, version "1" and
 * a route template, plus display options: a light theme, a white background, no bottom bar, not
 * full screen, not top level, not hidden, and no login required.
 */
package app.selbetec;

import util.LaunchMode;

import app.navigation.StepUrlProvider;

import android.os.Bundle;

import theme.BackgroundStyle;

import app.filter.ThemeMode;

public final class SelbeTecDestination implements StepUrlProvider {

    /**
     * Shared single instance; the class holds no state.
     */
    public static final SelbeTecDestination INSTANCE = new SelbeTecDestination();

    public final String basePath() {
        // Keep in step with getRoutePattern, which begins with /selbeTec.
        return "selbeTec";
    }

    @Override
    public final Integer getId() {
        return 902;
    }

    @Override
    public final String getName() {
        return "setupGuide";
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final String getSubtitle(Bundle arguments) {
        // No subtitle is produced for any bundle, and getArguments likewise ignores its bundle.
        return null;
    }

    public final boolean isTopLevel() {
        return false;
    }

    public final boolean isHidden() {
        return false;
    }

    public final BackgroundStyle getBackgroundStyle() {
        return BackgroundStyle.WHITE;
    }

    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public final boolean isLoginRequired() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    public final String getArguments(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        // Route template with two brace placeholders, step and maxViewedStep. Its path segment
        // matches basePath.
        return "/selbeTec?step={step},maxViewedStep={maxViewedStep}";
    }
}
