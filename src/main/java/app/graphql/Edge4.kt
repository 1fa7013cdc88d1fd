/*
 * Wraps one Node3 node, and toString prints it labelled Edge.
 */
package app.graphql

data class Edge4(
     val node: Node3
) {
    override fun toString(): String {
        return "Edge(node=$node)"
    }
}
