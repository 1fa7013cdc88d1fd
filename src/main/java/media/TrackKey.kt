/*
 * Mutable holder of a video track's properties plus a key string; the numbers start at zero and
 * the strings at null until they are set.
 */
package media

/**
 * Written new (the first commit holds no such class): a video track's width, height, bitrate, codecs and frame rate
 * with the key made of them (tracking/TrackFormatMapper fills it).
 */
class TrackKey {
    var width: Int = 0
    var height: Int = 0
    var bitrate: Int = 0
    var codecs: String? = null
    var frameRate: Float = 0f
    var key: String? = null
}
