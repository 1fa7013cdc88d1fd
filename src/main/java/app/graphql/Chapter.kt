/*
 * Holds one chapter's id, optional title and subtitle, and its content list.
 */
package app.graphql

data class Chapter(
  val id: String,
  val title: String?,
  val subtitle: String?,
  val content: List<Content>,
)
