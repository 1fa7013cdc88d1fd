package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the workoutRankings query.
 */
data class WorkoutRankingsData(
    val workout: WorkoutData?,
) : Query.Data
