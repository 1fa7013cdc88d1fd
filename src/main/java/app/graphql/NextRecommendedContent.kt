package app.graphql

/**
 * Holds only the title selected for the next recommended content.
 */
data class NextRecommendedContent1(
  val title: String,
)
