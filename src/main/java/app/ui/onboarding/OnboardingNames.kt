package app.ui.onboarding

/** The onboarding guides' event base, under the name the events import it by. */
typealias OnboardingScreensKt = app.events.OnboardingGuideEvent
