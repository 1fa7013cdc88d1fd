/*
 * Keeps the dashboard path in one constant that route objects reference.
 */
package onboarding

/**
 * The onboarding dashboard's route (the menu of onboarding steps).
 */
object OnboardingDashboardRoute {
    const val path = "/onboardingDashboard"
}
