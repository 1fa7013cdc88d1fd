/*
 * A player event carrying song content info, printed as Song(...).
 */
package app.playback.state

data class SongEvent(@JvmField val song: ContentInfo) : PlayerEvent() {
    override fun toString(): String = "Song(song=$song)"
}
