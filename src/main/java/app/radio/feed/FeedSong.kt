/*
 * Adapts an SDK play to the app's ContentInfo, copying track title, artist, release title and
 * station at construction. Equality is value-based on those fields, which lets callers drop
 * repeated notifications for the same track.
 */
package app.radio.feed

import app.playback.state.ContentInfo
import app.playback.state.Identifiable
import fm.feed.android.playersdk.models.Play

@SuppressWarnings("ALL")
class FeedSong(val play: Play) : ContentInfo {
    override val title: String? = play.audioFile.track.title
    override val artist: String? = play.audioFile.artist.name
    override val album: String? = play.audioFile.release.title
    val station = play.station?.let { FeedStation(it) }
    override val summary = artist

    /**
     * Removes each "[Clean]" marker; "Song [Clean]" becomes "Song " with the space kept.
     */
    override fun formatLabel(potentiallyInaccurate: String) =
        potentiallyInaccurate.replace("[Clean]", "")

    override val subtitle: String? = album
    override val metadata: Identifiable? = station

    /**
     * The play object itself is not compared, so two plays of one track on the same station are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedSong) {
            return false
        }

        if (title != other.title) {
            return false
        }
        if (artist != other.artist) {
            return false
        }
        if (album != other.album) {
            return false
        }
        if (station?.id != other.station?.id) {
            return false
        }

        return true
    }

    /**
     * Built from the same four fields as equals, so equal songs hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + (station?.id?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "RadioPlayerSongFeedFm(item=$play)"
}
