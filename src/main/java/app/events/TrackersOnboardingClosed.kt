/*
 * An OnboardingScreensKt subtype carrying lastScreen; two instances are equal when their
 * lastScreen strings match.
 */
package app.events

import app.ui.onboarding.OnboardingScreensKt

data class TrackersOnboardingClosed(
    val lastScreen: String
) : OnboardingScreensKt()
