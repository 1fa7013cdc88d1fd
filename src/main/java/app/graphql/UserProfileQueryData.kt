package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the userProfile query.
 */
data class UserProfileQueryData(
    val userProfile: UserProfile5?,
) : Query.Data
