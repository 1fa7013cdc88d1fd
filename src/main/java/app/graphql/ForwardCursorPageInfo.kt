/*
 * Holds forward-only cursor pagination state with no previous-page flag. toString labels it
 * PageInfo.
 */
package app.graphql

data class ForwardCursorPageInfo(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean
) {
    override fun toString(): String {
        return "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage)"
    }
}
