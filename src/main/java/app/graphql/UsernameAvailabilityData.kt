package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the isUsernameAvailable query; the field is null when the server sends null.
 */
data class UsernameAvailabilityData(
    val isUsernameAvailable: Boolean?,
) : Query.Data
