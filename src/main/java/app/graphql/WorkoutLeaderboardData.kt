package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the workoutLeaderboard query.
 */
data class WorkoutLeaderboardData(
    val workout: Workout3?,
) : Query.Data
