/*
 * Holds the required Rankings2 value as a leaderboard's only field.
 */
package app.graphql

data class Leaderboard3(
    val rankings: Rankings2
)
