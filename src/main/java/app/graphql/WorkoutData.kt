/*
 * Pairs an optional leaderboard with an optional ranking, and toString prints them under the label
 * Workout.
 */
package app.graphql

data class WorkoutData(
    val leaderboard: Leaderboard2?,
    val ranking: Ranking?,
) {
    override fun toString(): String = "Workout(leaderboard=$leaderboard, ranking=$ranking)"
}
