/*
 * Fixed navigation description of the trackers onboarding screen, in which every method returns a
 * constant and none reads its Bundle argument. It asks for a light, white screen with neither bar
 * and the default launch mode, and it is not modal, not full-screen and does not keep the screen
 * on.
 */
package app.onboarding2;

import app.navigation.StepUrlProvider;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;

import app.filter.ThemeMode;

public final class TrackersOnboardingRoute implements StepUrlProvider {
    /**
     * Shared instance; the class holds no state, so any other instance would give the same
     * answers.
     */
    public static final TrackersOnboardingRoute INSTANCE = new TrackersOnboardingRoute();

    /**
     * Matches the first path segment of getRoute, which then adds placeholders for step and
     * maxViewedStep.
     */
    public final String basePath() {
        return "trackersOnboarding";
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final BackgroundStyle getBackgroundStyle() {
        return BackgroundStyle.WHITE;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    @Override
    public final boolean hasTopBar() {
        return false;
    }

    @Override
    public final String getName() {
        return "Trackers Onboarding";
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final boolean keepScreenOn() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final String getRoute() {
        return "/trackersOnboarding?step={step},maxViewedStep={maxViewedStep}";
    }

    /**
     * Returns a null Integer rather than a number, so unboxing this result to int would throw a
     * NullPointerException.
     */
    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final String getSubtitle(Bundle args) {
        return null;
    }

    @Override
    public final String getTitle(Bundle args) {
        return null;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }
}
