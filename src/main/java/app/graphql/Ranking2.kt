/*
 * Pairs a rank number with the node totals it belongs to.
 */
package app.graphql

data class Ranking2 (
  val rank: Int,
  val node: NodeTotals,
) {
  override fun toString(): String = "Ranking(rank=$rank, node=$node)"
}
