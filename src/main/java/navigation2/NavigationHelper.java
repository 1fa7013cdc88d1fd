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
        this.navigator.popBackStack(null);
    }

    public final void showConsoleSettings() {
        ConsoleSettingsDestination consoleSettingsDestination = ConsoleSettingsDestination.INSTANCE;
        // 62 is the default-argument mask, leaving the other navigate parameters at their
        // defaults.
        NavigationManager.navigate$default(this.navigator, "/consoleSettings", null, 62);
    }

    /**
     * If z is set or progress is active, the paywall route opens. Otherwise the activation route
     * opens with an empty code and onboarding step 0. Route strings must match the registered
     * patterns exactly.
     */
    public final void showPaywall(boolean z, Progress progress) {
        NavigationManager navigationManager = this.navigator;
        if (z) {
            PaywallRoute paywallRoute = PaywallRoute.INSTANCE;
            NavigationManager.navigate$default(navigationManager, "/paywall?{isGen2Mode}", null, 62);
            return;
        }
        if (progress != null && progress.isActive()) {
            PaywallRoute paywallRoute2 = PaywallRoute.INSTANCE;
            NavigationManager.navigate$default(navigationManager, "/paywall?{isGen2Mode}", null, 62);
            return;
        }
        PaywallActivationRoute paywallActivationRoute = PaywallActivationRoute.INSTANCE;
        NavigationManager.navigate$default(navigationManager, "/paywallActivation?code=,nextTrackersOnboardingStep=,viewedTrackersOnboardingStep=0", null, 62);
    }
}
