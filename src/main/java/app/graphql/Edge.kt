/*
 * Holds the single Node2 value carried by one edge.
 */
package app.graphql

data class Edge(
  public val node: Node2,
)
