/*
 * Checks how FeedSong maps a Play onto the song's title, summary, subtitle and station metadata,
 * and that two songs compare equal by their station id alone.
 */
package app.radio.feed

import fm.feed.android.playersdk.models.Artist
import fm.feed.android.playersdk.models.AudioFile
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Release
import fm.feed.android.playersdk.models.Station
import fm.feed.android.playersdk.models.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FeedSongTest {
    /**
     * Builds a Play whose track, artist and release are fixed, so only the station's id and name
     * vary between songs.
     */
    private fun song(stationId: String?, stationName: String) = FeedSong(
        Play(AudioFile(Track("Jab"), Artist(1).apply { name = "Cross" }, Release("Hook")), Station(stationId, mapOf("name" to stationName)))
    )

    @Test
    fun songIsNamedByTrackArtistAlbumAndStation() {
        val song = song("12", "Boxing")
        assertEquals("Jab", song.title)
        assertEquals("Cross", song.summary)
        assertEquals("Hook", song.subtitle)
        assertEquals(12, song.metadata!!.id)
        assertEquals("Boxing", song.metadata!!.name)
        // formatLabel drops the bracketed tag but keeps the space before it: "Uppercut [Clean]"
        // gives "Uppercut ".
        assertEquals("Uppercut ", song.formatLabel("Uppercut [Clean]"))
    }

    @Test
    fun stationsCompareByIdOnly() {
        // Same id with a different name gives equal songs with equal hashes, so the name takes no
        // part in either.
        assertEquals(song("12", "Boxing"), song("12", "Renamed"))
        assertEquals(song("12", "Boxing").hashCode(), song("12", "Renamed").hashCode())
        assertNotEquals(song("12", "Boxing"), song("13", "Boxing"))
        // An id that doesn't parse as an integer gives a null id, while the metadata itself is
        // still there.
        assertNull(song("abc", "Boxing").metadata!!.id)
    }
}
