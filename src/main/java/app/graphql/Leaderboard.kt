/*
 * Holds a leaderboard as a single rankings connection value.
 */
package app.graphql

data class Leaderboard(
    val rankings: RankingsConnection
)
