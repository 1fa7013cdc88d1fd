package app.playback.state

data class StationEvent(val station: DrillPauseInfoCompanion) : PlayerEvent() {
    /**
     * Short custom form used in place of the generated data class string.
     */
    override fun toString(): String = "Station(station=$station)"
}
