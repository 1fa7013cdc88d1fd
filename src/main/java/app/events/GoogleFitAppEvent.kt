package app.events

import onboarding.OnboardingState

/**
 * Wraps a Google Fit event so it can travel as an EdgeAdapter.
 */
data class GoogleFitAppEvent(
    val event: OnboardingState
) : EdgeAdapter
