package app.graphql

/**
 * minAndroidAppVersion is nullable, so a missing value must be tolerated.
 */
data class Personalization(
  public val id: String,
  public val segments: ArrayList<Any>,
  public val tags: ArrayList<Any>,
  public val platform: ArrayList<Any>,
  public val minAndroidAppVersion: String?,
)
