/*
 * Holds only the title of a recommended next content item.
 */
package app.graphql

data class NextRecommendedContent(
  val title: String,
)
