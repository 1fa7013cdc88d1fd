package app.graphql

/**
 * Model read by UrlHolderAdapter.
 */
data class AvatarAlt(
    val url: String,
)
