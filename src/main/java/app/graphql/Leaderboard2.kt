/*
 * Wraps leaderboard rankings; toString labels it Leaderboard, not Leaderboard2.
 */
package app.graphql

data class Leaderboard2(
    val rankings: Rankings,
) {
    override fun toString(): String = "Leaderboard(rankings=$rankings)"
}
