/*
 * Wraps one Node4 as a connection edge, printed as Edge.
 */
package app.graphql

data class NodeEdge(
  val node: Node4,
) {
  override fun toString(): String = "Edge(node=$node)"
}
