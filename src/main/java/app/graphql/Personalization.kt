/*
 * Holds segment, tag and platform string lists and an optional minAndroidAppVersion.
 */
package app.graphql

data class Personalization(
  public val id: String,
  public val segments: List<String>,
  public val tags: List<String>,
  public val platform: List<String>,
  public val minAndroidAppVersion: String?,
)
