package app.graphql

/**
 * The workout of the workout leaderboard query: the one page of its leaderboard that was asked for.
 */
data class Workout3(
    val leaderboard: Leaderboard?,
)
