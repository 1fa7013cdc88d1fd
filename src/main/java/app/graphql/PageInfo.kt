/*
 * Carries the page cursors and flags that tell whether more pages exist in either direction.
 */
package app.graphql

data class PageInfo(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
)
