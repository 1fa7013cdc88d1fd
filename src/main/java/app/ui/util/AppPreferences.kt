package app.ui.util

/**
 * Written new (the first commit holds no such class): a video track's format as the player reports it, which
 * tracking/TrackFormatMapper turns into a track key.
 */
class AppPreferences(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val codecs: String?,
    val frameRate: Float,
)
