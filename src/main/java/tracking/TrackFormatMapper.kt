/*
 * Converts an AppPreferences into a TrackKey by copying bitrate, size, codecs and frame rate, then
 * derives a single key string from them.
 */
package tracking

import app.ui.util.AppPreferences
import media.TrackKey

object TrackFormatMapper : (AppPreferences) -> TrackKey {

     override fun invoke(trackFormat: AppPreferences): TrackKey {
        val trackKey = TrackKey()
        trackKey.bitrate = trackFormat.bitrate
        trackKey.width = trackFormat.width
        trackKey.height = trackFormat.height
        trackKey.codecs = trackFormat.codecs
        trackKey.frameRate = trackFormat.frameRate
        // Fields are joined with underscores in the order width, height, bitrate, codecs and
        // frameRate, e.g. 1280, 720 and 800 give "1280_720_800_…"; a null field prints as "null".
        trackKey.key = "${trackKey.width}_${trackKey.height}_${trackKey.bitrate}_${trackKey.codecs}_${trackKey.frameRate}"

        return trackKey
    }
}
