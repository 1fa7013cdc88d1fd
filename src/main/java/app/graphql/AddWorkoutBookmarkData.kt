package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the addWorkoutBookmark mutation; the field is null when the server sends null.
 */
data class AddWorkoutBookmarkData(
    val addWorkoutBookmark: Boolean?,
) : Mutation.Data
