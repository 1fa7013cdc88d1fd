/*
 * Wraps an OnboardingGuideEvent so it can travel as an EdgeAdapter.
 */
package app.events

data class OnboardingGuideAppEvent(
    val event: OnboardingGuideEvent
) : EdgeAdapter
