/*
 * Immutable holder giving an edge exactly one required, non-null Node5 node.
 */
package app.graphql

data class ChallengeEdge (
    val node: Node5
)
