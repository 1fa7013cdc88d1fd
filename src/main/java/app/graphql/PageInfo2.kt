/*
 * Holds page flags without cursors. pageSize may be null, and toString labels it PageInfo.
 */
package app.graphql

data class PageInfo2(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val pageSize: Int?
) {
    override fun toString(): String {
        return "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, pageSize=$pageSize)"
    }
}
