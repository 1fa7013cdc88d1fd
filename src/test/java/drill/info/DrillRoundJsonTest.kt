/*
 * Checks the JSON mapping of a drill round and its parts. A round with four exercises is decoded,
 * and its tracking, start instant and total duration are checked; the first exercise is then
 * re-encoded through the DrillExerciseInfo copy constructor. Sound entries are encoded and decoded
 * on their own to show the volume default and the empty time. The default Json is shown to reject
 * a sound with no name and a round with unknown keys, while a Json with ignoreUnknownKeys accepts
 * the extras.
 */
package drill.info

import android.app.Application
import app.strike.AfterDelay
import app.strike.Enabled
import app.strike.Idle
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrillRoundJsonTest {
    /**
     * The four exercises cover each tracking case: a combo mode, a disabled mode, a null mode with
     * a delay, and no track object at all. Only the first exercise has a sound, and it has no
     * volume key.
     */
    private val round = """{"warmup":true,"starting_date":60.0,"exercises":[
        {"designator":"1-2","track":{"trackingMode":"combo","delay":null},"time":12.4,"reps":20,"sound":{"name":"bell","time":-1.0}},
        {"rest":true,"time":7.6,"track":{"trackingMode":"disabled","delay":null}},
        {"time":3.0,"track":{"trackingMode":null,"delay":1.5}},
        {"designator":"jab"}]}"""

    @Test
    fun roundReadsItsExercisesTrackingSoundsAndDates() {
        val info = Json.decodeFromString(DrillRoundInfo.serializer(), round)
        assertTrue(info.isWarmup)
        // starting_date is read as seconds from a fixed reference instant, so 60.0 lands one
        // minute past it.
        assertEquals(Instant.parse("2001-01-01T00:01:00Z"), info.startDate)
        // Each tracking comes from the exercise's track object: combo gives Enabled(true),
        // disabled gives Idle, a null mode with delay 1.5 gives AfterDelay(1.5), and a missing
        // track also gives Idle.
        assertEquals(listOf(Enabled(true), Idle.INSTANCE, AfterDelay(1.5), Idle.INSTANCE), info.exercises.map { it.tracking })
        // 12.4 + 7.6 + 3.0, with the untimed exercise counting as zero.
        assertEquals(23, info.totalDuration)
        // The copy folds reps into punch_count and the single sound into the list.
        val copy = Json.encodeToString(DrillExerciseInfo.serializer(), DrillExerciseInfo(info.exercises[0]))
        // The sound comes out with volume 1.0 although the input had none, so the default is
        // filled in on decoding and written out on encoding. The time of -1.0 passes through
        // unchanged.
        assertTrue(copy, copy.contains(""""punch_count":20""") && copy.contains(""""sounds":[{"name":"bell","volume":1.0,"time":-1.0}]"""))
    }

    @Test
    fun soundTimesAndVolumeRoundTrip() {
        val sound = DrillSoundInfo("bell", 0.5, TimeValue(4.0))
        val text = Json.encodeToString(DrillSoundInfo.serializer(), sound)
        assertEquals("""{"name":"bell","volume":0.5,"time":4.0}""", text)
        assertEquals(sound, Json.decodeFromString(DrillSoundInfo.serializer(), text))
        // With only a name present, volume falls back to 1.0, and time falls back to the shared
        // EmptyValue instance, which assertSame checks by identity.
        val defaults = Json.decodeFromString(DrillSoundInfo.serializer(), """{"name":"go"}""")
        assertEquals(1.0, defaults.volume!!, 0.0)
        assertSame(EmptyValue.INSTANCE, defaults.time)
    }

    @Test(expected = SerializationException::class)
    fun soundWithoutANameIsRejected() {
        Json.decodeFromString(DrillSoundInfo.serializer(), """{"volume":0.2}""")
    }

    @Test
    fun unknownKeysAreRejectedUnlessIgnored() {
        val withExtra = """{"cooldown":true,"mood":"calm"}"""
        try {
            Json.decodeFromString(DrillRoundInfo.serializer(), withExtra)
            // This line is reached only if decoding succeeded. The catch below takes only
            // SerializationException, so this AssertionError escapes it and fails the test.
            throw AssertionError("unknown key decoded")
        } catch (expected: SerializationException) {
        }
        assertTrue(Json { ignoreUnknownKeys = true }.decodeFromString(DrillRoundInfo.serializer(), withExtra).isCooldown)
    }
}
