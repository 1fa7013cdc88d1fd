package onboardingstore

/** The onboarding progress store under the name that ServiceProvider imports. */
typealias OnboardingStorage = app.onboarding4.OnboardingStorage
