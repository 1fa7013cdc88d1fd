package app.graphql

/**
 * Only id and title are selected here.
 */
data class NextRecommendedContent3(
  public val id: String,
  public val title: String,
) {
  // Printed under the selection's name rather than the class name.
  override fun toString(): String = "NextRecommendedContent(id=$id, title=$title)"
}
