/*
 * Wraps a NavigationManager with screen-specific actions, each of which goes back or navigates to
 * a fixed route string. showPaywall picks between the paywall route and the paywall activation
 * route.
 */
package navigation2;

import app.console.settings.ConsoleSettingsDestination;
import app.filter.NavigationManager;
import app.navigation2.PaywallRoute;
import app.workout2.Progress;

import paywall.PaywallActivationRoute;

public final class NavigationHelper {
    public final NavigationManager navigator;

    public NavigationHelper(NavigationManager repository) {
        this.navigator = repository;
    }

    public final void navigateBack() {
        this.navigator.navigateBack();
    }

    public final void showConsoleSettings() {
        ConsoleSettingsDestination consoleSettingsDestination = ConsoleSettingsDestination.INSTANCE;
        // The other navigate parameters keep their defaults.
        this.navigator.navigate("/consoleSettings");
    }

    /** The console's internet setup: the network selection (Wi-Fi or Ethernet). */
    public final void openConsoleInternetSetup() {
        this.navigator.navigate("/selectNetwork");
    }

    /**
     * Goes to the paywall when z is true, or when progress is non-null and active. Otherwise,
     * including when progress is null, it opens the activation route with an empty code and a
     * viewed onboarding step of 0.
     */
    public final void showPaywall(boolean z, Progress progress) {
        NavigationManager navigationManager = this.navigator;
        if (z) {
            PaywallRoute paywallRoute = PaywallRoute.INSTANCE;
            navigationManager.navigate("/paywall?{isGen2Mode}");
            return;
        }
        if (progress != null && progress.isActive()) {
            PaywallRoute paywallRoute2 = PaywallRoute.INSTANCE;
            navigationManager.navigate("/paywall?{isGen2Mode}");
            return;
        }
        PaywallActivationRoute paywallActivationRoute = PaywallActivationRoute.INSTANCE;
        navigationManager.navigate("/paywallActivation?code=,nextTrackersOnboardingStep=,viewedTrackersOnboardingStep=0");
    }
}
