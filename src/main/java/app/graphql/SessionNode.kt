/*
 * Holds a session's untyped start time and its total output; toString says Node.
 */
package app.graphql

data class SessionNode(
    val startedAt: Any,
    val totalOutput: Double,
) {
    override fun toString(): String = "Node(startedAt=$startedAt, totalOutput=$totalOutput)"
}
