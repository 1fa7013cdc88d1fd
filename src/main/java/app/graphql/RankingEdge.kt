/*
 * Edge wrapper holding exactly one required Node6 node and nothing else.
 */
package app.graphql

data class RankingEdge (
    val node: Node6
)
