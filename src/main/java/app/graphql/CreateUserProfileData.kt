package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the createUserProfile mutation.
 */
data class CreateUserProfileData(
    val createUserProfile: CreateUserProfile?,
) : Mutation.Data
