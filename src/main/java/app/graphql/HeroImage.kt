/*
 * Immutable image record where only identifier may be null.
 */
package app.graphql

data class HeroImage(
  public val id: String,
  public val identifier: String?,
  public val url: String,
  public val fileName: String,
)
