package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the workout query.
 */
data class WorkoutQueryData(
    val workout: Workout?,
) : Query.Data
