package app.graphql

/**
 * Model read by RankedNodeAdapter3.
 */
data class Ranking(
    val rank: Int,
    val node: SessionNode,
)
