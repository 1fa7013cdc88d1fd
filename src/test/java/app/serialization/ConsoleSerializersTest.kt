/*
 * Round-trips values through the console serializers with kotlinx Json: heart rate as a Base64
 * string of packed bytes, instants as seconds from the 2001 reference date, and strike tracking as
 * a trackingMode/delay object.
 */
package app.serialization

import android.app.Application
import app.drill2.TimedValue
import app.strike.AfterDelay
import app.strike.Enabled
import app.strike.Idle
import java.util.Base64
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleSerializersTest {
    @Test
    fun heartRateIsSixLittleEndianBytesInBase64() {
        // 258 is 0x0102 seconds and the code is 0x0153, so every byte of the expected record is
        // distinct and a swapped field would show.
        val value = TimedValue(seconds = 258, code = 0x0153)
        val json = Json.encodeToString(HeartRateSerializer, value)
        // The serializer writes a JSON string, so its quotes are trimmed before Base64 decoding.
        val bytes = Base64.getDecoder().decode(json.trim('"'))
        // The code comes first as two little-endian bytes, 0x53 then 0x01. The seconds follow as
        // four little-endian bytes, 0x02, 0x01, 0x00, 0x00.
        assertArrayEquals(byteArrayOf(0x53, 0x01, 0x02, 0x01, 0x00, 0x00), bytes)
        assertEquals(value, Json.decodeFromString(HeartRateSerializer, json))
    }

    @Test
    fun referenceTimeCountsSecondsFrom2001() {
        val instant = Instant.parse("2001-01-01T00:01:00Z")
        // One minute past the 2001 reference start encodes as 60.0 seconds.
        assertEquals("60.0", Json.encodeToString(ReferenceTimeInstantSerializer, instant))
        assertEquals(instant, Json.decodeFromString(ReferenceTimeInstantSerializer, "60.0"))
        // Negative values are allowed: -0.5 decodes to half a second before the reference start.
        assertEquals(Instant.parse("2000-12-31T23:59:59.500Z"), Json.decodeFromString(ReferenceTimeInstantSerializer, "-0.5"))
    }

    @Test
    fun strikeTrackingModesMapToTheirWireForm() {
        assertEquals("""{"trackingMode":"disabled","delay":null}""", Json.encodeToString(DrillStrikeTrackingSerializer, Idle.INSTANCE))
        assertEquals("""{"trackingMode":"combo","delay":null}""", Json.encodeToString(DrillStrikeTrackingSerializer, Enabled(true)))
        // A "disabled" mode decodes to the Idle singleton, and any delay sent with it is dropped.
        assertSame(Idle.INSTANCE, Json.decodeFromString(DrillStrikeTrackingSerializer, """{"trackingMode":"disabled","delay":2.0}"""))
        // A null mode with a delay decodes as AfterDelay. "combo" and "single" stand for
        // Enabled(true) and Enabled(false).
        assertEquals(AfterDelay(1.5), Json.decodeFromString(DrillStrikeTrackingSerializer, """{"trackingMode":null,"delay":1.5}"""))
        assertEquals(Enabled(false), Json.decodeFromString(DrillStrikeTrackingSerializer, """{"trackingMode":"single","delay":null}"""))
    }
}
