/*
 * Pairs an untyped, non-null start time with a total output held as Double.
 */
package app.graphql

data class NodeTotals(
    val startedAt: Any,
    val totalOutput: Double
)
