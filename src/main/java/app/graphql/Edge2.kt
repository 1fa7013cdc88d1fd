/*
 * Pairs an integer rank with a ranked node, and prints as "Edge".
 */
package app.graphql

data class Edge2(
    val rank: Int,
    val node: RankedNode
) {
    override fun toString(): String = "Edge(rank=$rank, node=$node)"
}
