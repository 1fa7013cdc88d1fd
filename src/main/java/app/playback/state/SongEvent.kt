package app.playback.state

data class SongEvent(val song: MusicSource) : PlayerEvent() {
    /**
     * Short custom form used in place of the generated data class string.
     */
    override fun toString(): String = "Song(song=$song)"
}
