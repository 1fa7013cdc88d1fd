/*
 * Holds the dashboard path as a compile-time constant; it equals OnboardingDashboardRoute.path.
 */
package onboardingdashboard

/** The nav graph's /onboardingDashboard destination; no route object of the first commit describes it. */
object OnboardingDashboardDestination {
    const val route = "/onboardingDashboard"
}
