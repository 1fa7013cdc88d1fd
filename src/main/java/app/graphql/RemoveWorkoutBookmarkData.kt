package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the RemoveWorkoutBookmark mutation: its Boolean result, null when absent.
 */
data class RemoveWorkoutBookmarkData(
    val removeWorkoutBookmark: Boolean?,
) : Mutation.Data
