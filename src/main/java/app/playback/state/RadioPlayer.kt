/*
 * Declares the radio player's operations: listing stations, playing, pausing and choosing a
 * station.
 */
package app.playback.state

/**
 * The app's radio: its stations, play and pause, and the station choice.
 */
interface RadioPlayer {
    fun getStations(): List<Identifiable>
    fun play()
    fun pause()
    fun setStation(it: Identifiable?)
}
