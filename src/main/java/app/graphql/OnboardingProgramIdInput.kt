package app.graphql

/**
 * The userProfile object of the UserOnboardingProgramId query.
 */
data class OnboardingProgramIdInput(
    val onboardingProgramId: String?,
)
