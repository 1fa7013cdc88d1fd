/*
 * Describes the playing track with two names for each member, each default reading its partner, so
 * an implementation may override either name and both then answer. Overriding neither member of a
 * pair makes the two defaults call each other until the stack overflows.
 */
package app.playback.state

/**
 * The song that is playing: title, artist (summary) and album (subtitle), the station it plays
 * on, and how a raw label is cleaned for display.
 */
interface ContentInfo {
    val title: String?
    val summary: String? get() = artist
    val subtitle: String? get() = album
    val metadata: Identifiable? get() = identifiable

    fun formatLabel(potentiallyInaccurate: String): String = formatTitle(potentiallyInaccurate)

    // The same members under the names the console's track (app/music/ui/MusicTrackInfo.java) implements; each
    // implementation gives one of each pair, the other reads it.
    val artist: String? get() = summary
    val album: String? get() = subtitle
    val identifiable: Identifiable? get() = metadata
    fun formatTitle(potentiallyInaccurate: String): String = formatLabel(potentiallyInaccurate)
}
