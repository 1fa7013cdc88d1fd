/*
 * A splash state with no fields, typed as an OnboardingState.
 */
package app.events;

import onboarding.OnboardingState;

public final class SplashState extends OnboardingState {
}
