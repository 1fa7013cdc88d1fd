/*
 * Lists the places workout music can come from, including none at all.
 */
package app.monitor

/**
 * Where the music during a workout comes from.
 */
enum class MusicSource {
    NO_MUSIC,
    MUSIC_APP,
    CYNENIX_RADIO
}
