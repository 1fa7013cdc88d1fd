package app.graphql

/**
 * The videoImage object of a video: its required url.
 */
data class VideoImage(
    val url: String,
)
