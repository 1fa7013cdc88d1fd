package onboarding

import screens.ScreenContent

/**
 * The content of the onboarding destinations of the nav graph (app/navigation3/RouteLambda.kt kind 6).
 * Their composables are not in the build yet (their parts are still left out): they show nothing.
 */
object OnboardingScreens {
    private val notYetBroughtIn: ScreenContent = {}
    val onboardingDashboard: ScreenContent = notYetBroughtIn
    val deliveryUpdate: ScreenContent = notYetBroughtIn
    val selbeTec: ScreenContent = notYetBroughtIn
    val trackersOnboarding: ScreenContent = notYetBroughtIn
    val trackerGame: ScreenContent = notYetBroughtIn
    val brideLix: ScreenContent = notYetBroughtIn
}
