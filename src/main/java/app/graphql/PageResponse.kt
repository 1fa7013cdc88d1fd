package app.graphql

/**
 * One page of items of type T, the total count across all pages, and the cursors of this page.
 */
data class PageResponse<T>(
    val items: List<T>,
    val totalCount: Int,
    val pageInfo: PageInfo,
)
