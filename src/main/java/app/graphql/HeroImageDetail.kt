package app.graphql

/**
 * Same fields as HeroImage but a separate type for another selection.
 */
data class HeroImageDetail(
  public val id: String,
  public val identifier: String?,
  public val url: String,
  public val fileName: String,
) {
  // Printed under the selection's name rather than the class name.
  override fun toString(): String =
      "HeroImage(id=$id, identifier=$identifier, url=$url, fileName=$fileName)"
}
