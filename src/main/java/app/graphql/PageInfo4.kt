/*
 * Holds the paging flags and an optional page size for a connection, printed as PageInfo.
 */
package app.graphql

data class PageInfo4(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val pageSize: Int?,
) {
  override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, pageSize=$pageSize)"
}
