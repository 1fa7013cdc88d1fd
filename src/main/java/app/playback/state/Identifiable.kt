package app.playback.state

/**
 * A radio station as the player lists and remembers it: an id (null when the station has none)
 * and a display name.
 */
interface Identifiable {
    val id: Int?
    val name: String
}
