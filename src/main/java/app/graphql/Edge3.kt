package app.graphql

/**
 * Wraps a single tutorial node, which is never null. toString prints Edge as the schema type name.
 */
data class Edge3(
    val node: TutorialNode
) {
    // Reports the schema type name rather than the Kotlin class name.
    override fun toString(): String = "Edge(node=$node)"
}
