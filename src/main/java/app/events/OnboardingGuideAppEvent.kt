package app.events

import app.ui.onboarding.OnboardingScreensKt

/**
 * Wraps an onboarding screen event so it can travel as an EdgeAdapter.
 */
data class OnboardingGuideAppEvent(
    val event: OnboardingScreensKt
) : EdgeAdapter
