package app.playback.state

/**
 * The song that is playing: title, artist (summary) and album (subtitle), the station it plays
 * on, and how a raw label is cleaned for display.
 */
interface ContentInfo {
    val title: String?
    val summary: String?
    val subtitle: String?
    val metadata: Identifiable?

    fun formatLabel(potentiallyInaccurate: String): String
}
