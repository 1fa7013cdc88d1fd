package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the UserOnboardingProgramId query.
 */
data class UserProfileData(
    val userProfile: OnboardingProgramIdInput?,
) : Query.Data
