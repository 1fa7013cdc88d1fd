/*
 * Names a station by an optional id and a display name; describe prints a null id as "null", so a
 * station named Jazz with no id gives "Jazz (id null)".
 */
package app.playback.state

/**
 * A radio station as the player lists and remembers it: an id (null when the station has none)
 * and a display name.
 */
interface Identifiable {
    val id: Int?
    val name: String

    /** The station as the player's log shows it. */
    fun describe(): String = "$name (id $id)"
}
