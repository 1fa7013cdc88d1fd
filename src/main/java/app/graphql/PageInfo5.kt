/*
 * Paging flags for both directions, plus a page size that may be null.
 */
package app.graphql

data class PageInfo5 (
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val pageSize: Int?
)
