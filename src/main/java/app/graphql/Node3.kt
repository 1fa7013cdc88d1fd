/*
 * Holds untyped programming data, a nullable completion flag and an id, printed labelled Node.
 */
package app.graphql

data class Node3(
     val programming: Any?,
     val isCompleted: Boolean?,
     val id: String
) {
    override fun toString(): String {
        return "Node(programming=$programming, isCompleted=$isCompleted, id=$id)"
    }
}
