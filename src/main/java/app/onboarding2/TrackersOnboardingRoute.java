package app.onboarding2;

import app.navigation.StepUrlProvider;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;

import app.filter.ThemeMode;

/**
 * Route description for the trackers onboarding screen; a single shared INSTANCE is used.
 */
public final class TrackersOnboardingRoute implements StepUrlProvider {
    public static final TrackersOnboardingRoute INSTANCE = new TrackersOnboardingRoute();

    @Override
    public final String basePath() {
        return "trackersOnboarding";
    }

    @Override
    public final ThemeMode themeMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public final BackgroundStyle backgroundStyle() {
        return BackgroundStyle.WHITE;
    }

    @Override
    public final String version() {
        // Version string of the route; keep it in step with any change to the routePattern
        // arguments.
        return "1";
    }

    @Override
    public final boolean requiresLogin() {
        // Reachable without a signed-in user, so onboarding can run before login.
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
    public final boolean keepsScreenOn() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final String routePattern() {
        // Both step and maxViewedStep travel in the route, so the position and the furthest step
        // seen survive navigation.
        return "/trackersOnboarding?step={step},maxViewedStep={maxViewedStep}";
    }

    @Override
    public final Integer getId() {
        return null;
    }

    @Override
    public final String subtitle(Bundle args) {
        return null;
    }

    @Override
    public final String title(Bundle args) {
        return null;
    }

    @Override
    public final boolean hidesNavigationBar() {
        return false;
    }

    @Override
    public final LaunchMode launchMode() {
        return LaunchMode.DEFAULT;
    }
}
