/*
 * Wraps one ChallengeNode as a connection edge, printed as Edge.
 */
package app.graphql

data class ListEdge(
  val node: ChallengeNode,
) {
  override fun toString(): String = "Edge(node=$node)"
}
