/*
 * Round-trips Strike values through StrikeSerializer, which writes each strike as a fixed ten-byte
 * record. The encoding carries the type, the impact position, speed, output and timestamp, and
 * malformed input is rejected with SerializationException.
 */
package app.serialization

import android.app.Application
import app.strike.ImpactMode
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.strike.Strike
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrikeSerializerTest {
    @Test
    fun aStrikeTravelsAsItsTenByteRecordAndReadsBackTheSame() {
        // The .5 fraction is exactly 128/256, so this timestamp survives the 1/256-second steps
        // without rounding.
        val kick = Strike(timestamp = 1_700_000_000.5, position = ImpactMode.REAR_FOOT, speed = 3.46, output = 7.0, type = Kick(KickType.Round))
        val back = Json.decodeFromString(StrikeSerializer, Json.encodeToString(StrikeSerializer, kick))

        // Data-class equality compares every field at once. The per-field checks that follow give
        // a clearer failure message.
        assertEquals(kick, back)
        assertEquals(Kick(KickType.Round), back.type)
        assertEquals(ImpactMode.REAR_FOOT, back.position)
        // Speed is compared within 1e-9, while output must come back exactly.
        assertEquals(3.46, back.speed, 1e-9)
        assertEquals(7.0, back.output, 0.0)
        // the fraction of a second travels in 1/256 steps
        assertEquals(1_700_000_000.5, back.timestamp, 0.0)
        // a punch takes the punch codes (1 to 4), a kick the kick codes (6 to 8)
        assertEquals(Punch(PunchType.HOOK), Json.decodeFromString(StrikeSerializer,
            Json.encodeToString(StrikeSerializer, Strike(timestamp = 1.0, position = ImpactMode.LEFT_HAND, speed = 1.0, output = 2.0, type = Punch(PunchType.HOOK)))).type)
    }

    /**
     * Decoding rejects both a record that isn't ten bytes long and a type code outside the known
     * codes, rather than returning a partial Strike.
     */
    @Test
    fun aRecordOfAnotherLengthOrAnUnknownTypeIsRefused() {
        // 3 bytes
        assertThrows(SerializationException::class.java) { Json.decodeFromString(StrikeSerializer, "\"AAAA\"") }
        // 10 bytes whose type code 9 names no punch, kick or stop
        assertThrows(SerializationException::class.java) { Json.decodeFromString(StrikeSerializer, "\"CQAAAAAAAAAAAA==\"") }
    }
}
