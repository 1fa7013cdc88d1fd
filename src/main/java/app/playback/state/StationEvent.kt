/*
 * A player event carrying a station that may be null, printed as Station(...).
 */
package app.playback.state

data class StationEvent(@JvmField val station: Identifiable?) : PlayerEvent() {
    override fun toString(): String = "Station(station=$station)"
}
