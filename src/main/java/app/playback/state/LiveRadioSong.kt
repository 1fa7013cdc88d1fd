/*
 * Holds the title, artist and album of a live radio song.
 */
package app.playback.state

data class LiveRadioSong(
    val title: String,
    val artist: String,
    val album: String,
)
