/*
 * Combines an HTTP connection helper, a one-time clock-offset loader and a set of fixed-answer or
 * throwing implementations of several callback interfaces with static helpers. The static helpers
 * marshal events into Parcel bytes, binary-search a sorted byte list, and convert HSL to a color.
 * The instance methods share no fields. Only load touches shared state, the TimeSync fields, under
 * two nested locks. openUploadConnection builds on openConnection, and the caller must still write
 * a gzip-compressed body and connect.
 */
package app.subtitle

import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import ia.Frame
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import mp.EventList
import app.ui.util.MediaFormat
import app.combo2.logError
import u6.BundleMapper
import u6.Loadable
import v6.TimeSync
import v7.SubtitleParser
import v7.SubtitleParserFactory
import app.analytics2.ConfigStore
import vz.LogKinds
import w1.ArgumentChecks
import w1.Colors
import x1.ColorSpaces
import y6.EmptyTrackSink
import y6.EventPayload
import y6.ExtractorOutput
import y6.TimeMapper
import y6.TrackOutputSink
import y9.ProgressSource
import app.logging2.LogMessage
import app.logging2.Logger

/**
 * Opens HttpURLConnections for uploading events and serves as a no-op
 * implementation of several callback interfaces.
 */
open class HttpUploader : Loadable, SubtitleParserFactory, TimeMapper, ExtractorOutput, ProgressSource, Logger {

    fun openUploadConnection(apiHost: String): HttpURLConnection {
        // The request has no body yet: doOutput and chunked mode must be set before connecting.
        // Because Content-Encoding is gzip, the caller has to compress what it writes. A chunk
        // length of 0 lets HttpURLConnection choose its default chunk size.
        val connection = openConnection("https://" + apiHost + "/b")
        connection.setRequestProperty("Content-Type", "text/plain")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.doOutput = true
        connection.setChunkedStreamingMode(0)
        return connection
    }

    override fun getCueReplacementBehavior(format: MediaFormat): Int {
        return 1
    }

    override fun log(logMessage: LogMessage) {
        // Writes to standard output only, with the kind rendered through LogKinds.
        val kindText = LogKinds.describe(logMessage.kind)
        val s = "[Segment " + kindText + " " + logMessage.message
        println(s)
    }

    override fun cancelLoad() {
        return
    }

    override fun supportsFormat(format: MediaFormat): Boolean {
        return false
    }

    override fun create(format: MediaFormat): SubtitleParser {
        // Reachable only if a caller ignores supportsFormat, which always answers false here.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun mapTime(time: Long): Long {
        return time
    }

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun endTracks() {
    }

    override fun track(id: Int, type: Int): TrackOutputSink {
        return EmptyTrackSink()
    }

    override fun onPayload(eventPayload: EventPayload) {
    }

    override fun startProgress(): Float {
        return 0.0f
    }

    override fun isChanged(progress: Float): Boolean {
        return false
    }

    override fun isCached(progress: Float): Boolean {
        // Unlike the other ProgressSource members, this one throws instead of returning a fixed
        // value.
        throw IllegalStateException("not implemented")
    }

    override fun load() {
        // loadLock is held for the whole method, so concurrent callers wait and at most one runs
        // fetchOffset. valueLock only guards reads and writes of the shared fields.
        synchronized(TimeSync.loadLock) {
            val valueLock = TimeSync.valueLock
            synchronized(valueLock) {
                // Returning inside synchronized releases both locks, so a second call after
                // success does no work.
                if (TimeSync.initialized) {
                    return
                }
            }
            val offset = TimeSync.fetchOffset()
            synchronized(valueLock) {
                SystemClock.elapsedRealtime()
                // offset and initialized are published together under valueLock, so a reader
                // holding that lock never sees initialized without its offset.
                TimeSync.offset = offset
                TimeSync.initialized = true
            }
            return
        }
    }

    override fun current(): Frame {
        throw IllegalStateException("not implemented")
    }

    companion object {
        @JvmStatic
        fun toParcelBytes(bundle: EventList, timestamp: Long): ByteArray {
            // Each event must map to a Bundle: the cast fails with ClassCastException otherwise.
            val mapper = BundleMapper(3)
            val events = ArrayList<Bundle>(bundle.size)
            for (event in bundle) {
                events.add(mapper.apply(event) as Bundle)
            }
            val innerBundle = Bundle()
            innerBundle.putParcelableArrayList("c", events)
            innerBundle.putLong("d", timestamp)

            // The Parcel is recycled right after marshall. The returned array is an independent
            // copy of the parcel's raw bytes.
            val parcel = Parcel.obtain()
            parcel.writeBundle(innerBundle)
            val bytes: ByteArray = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun openConnection(urlStr: String): HttpURLConnection {
            val url: URL
            try {
                // A bad URL is rethrown as IOException after being logged, so callers only need to
                // handle IOException.
                url = URL(urlStr)
            } catch (e: MalformedURLException) {
                val exception = IOException("Attempted to use malformed url: $urlStr", e)
                ConfigStore.logError(exception)
                throw exception
            }

            // openConnection does not connect yet. The cast fails for URLs whose scheme is not
            // http or https.
            val connection = url.openConnection() as HttpURLConnection
            // Waits 15 seconds to connect and 201 seconds per read.
            connection.connectTimeout = 15 * 1000
            connection.readTimeout = 201 * 1000
            connection.setRequestProperty("User-Agent", "analytics-kotlin/1.19.1")
            connection.doInput = true
            return connection
        }

        /**
         * Binary search over newline-separated, sorted entries in [list] for an entry
         * equal to [labels] joined by '.', starting at [labelIndex].
         */
        @JvmStatic
        fun findRule(list: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var high = list.size
            var low = 0
            while (low < high) {
                // Step back to the start of the entry containing the midpoint.
                var mid = (low + high) / 2
                while (mid > -1 && list[mid].toInt() != 10) {
                    mid--
                }
                val entryStart = mid + 1
                var offset = 1
                var entryEnd: Int
                while (true) {
                    entryEnd = entryStart + offset
                    if (list[entryEnd].toInt() == 10) {
                        break
                    }
                    offset++
                }
                val entryLength = entryEnd - entryStart

                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compareResult: Int
                // Compares the target byte by byte against the entry, inserting a dot between
                // labels. For labels ["a","b"] and entry "a.c", 'a' matches, then the dot matches,
                // then 'b' minus 'c' is -1, so the search moves left.
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        labelValue = 46
                        expectDot = false
                    } else {
                        labelValue = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compareResult = labelValue - (list[entryStart + entryByte].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByte = -1
                    expectDot = true
                }

                // Positive means the target sorts after this entry. Negative means it sorts before
                // and falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = entryEnd + 1
                        continue
                    }
                    val entryRemaining = entryLength - entryByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    currentLabel++
                    while (currentLabel < labels.size) {
                        labelRemaining += labels[currentLabel].size
                        currentLabel++
                    }
                    // On an equal prefix, the remaining lengths decide the result. Equal lengths
                    // are a match, a longer target searches right, and a shorter target searches
                    // left.
                    if (labelRemaining >= entryRemaining) {
                        if (labelRemaining <= entryRemaining) {
                            return String(list, entryStart, entryLength, StandardCharsets.UTF_8)
                        }
                        low = entryEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun hslToColor(h: Float, s: Float, l: Float): Long {
            val alpha = 1.0
            val colorSpace = ColorSpaces.rgb
            // The range is checked through ArgumentChecks.fail. The channel math itself assumes
            // these bounds.
            if (!(0.0f <= h && h <= 360.0f && 0.0f <= s && s <= 1.0f && 0.0f <= l && l <= 1.0f)) {
                ArgumentChecks.fail("HSL ($h, $s, $l) must be in range (0..360, 0..1, 0..1)")
            }

            // The offsets 0, 8 and 4 select red, green and blue. For h=120, s=1, l=0.5 the
            // channels come out 0, 1, 0, which is pure green.
            val r = hslChannel(h, s, l, 0)
            val g = hslChannel(h, s, l, 8)
            val b = hslChannel(h, s, l, 4)
            return Colors.fromComponents(r, g, b, alpha.toFloat(), colorSpace)
        }

        @JvmStatic
        fun hslChannel(h: Float, s: Float, l: Float, n: Int): Float {
            val incNum = n.toFloat()
            // k is the hue in twelfths, shifted per channel and wrapped into 0..12. f is the
            // chroma half-width, so the result stays within l±f.
            val k = (h / 30f + incNum) % 12f
            val f = minOf(l, 1f - l) * s
            return l - maxOf(-1f, minOf(k - 3f, 9f - k, 1f)) * f
        }
    }

}
