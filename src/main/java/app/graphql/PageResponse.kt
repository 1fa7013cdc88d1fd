package app.graphql

/**
 * Items are untyped, so callers must cast each element themselves.
 */
data class PageResponse(
    val items: List<*>,
    val totalCount: Int,
    val pageInfo: PageInfo3,
)
