package app.graphql

import com.apollographql.apollo.api.Mutation

/**
 * Response data of the SaveWorkoutRatings mutation.
 */
data class SaveWorkoutRatings(
    val saveWorkoutRatings: Boolean?,
) : Mutation.Data
