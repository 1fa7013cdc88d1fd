/*
 * Holds cursor pagination state in both directions. Either cursor may be null, and toString labels
 * the result PageInfo.
 */
package app.graphql

data class CursorPageInfo(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
) {
    override fun toString(): String {
        return "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
    }
}
