package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the lifetimeStats query.
 */
data class UserProfileHolder(
    val userProfile: UserProfile2?,
) : Query.Data
