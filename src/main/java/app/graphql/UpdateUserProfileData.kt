package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the updateUserProfile mutation: the profile as the apolloUserProfile fragment.
 */
data class UpdateUserProfileData(
    val updateUserProfile: UserProfile5?,
) : Mutation.Data
