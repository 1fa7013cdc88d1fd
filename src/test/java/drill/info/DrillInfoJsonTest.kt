/*
 * Checks DrillInfo's kotlinx.serialization form. Wire keys are snake_case, and dates are seconds
 * counted from a fixed reference instant. ActiveFeatureSetSerializer turns the ui array into a
 * DrillUIInfo, and values equal to their defaults are left out on write.
 * DrillEndDates.resolveEndDate fills end dates the JSON lacked from the latest start it finds.
 */
package drill.info

import android.app.Application
import app.drill2.DrillEndDates
import app.drill2.TimedValue
import app.serialization.ActiveFeatureSetSerializer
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
class DrillInfoJsonTest {
    @Test
    fun drillReadsItsWireKeys() {
        val drill = Json.decodeFromString(DrillInfo.serializer(), """{"start_time":1.5,"music_source":"none",
            "rounds":[{"exercises":[{"designator":"1-2","track":{"trackingMode":"combo","delay":null}}]}],
            "heart_rate":["eAACAQAA"],"ui":["punch_count","timer_round","output_graph"],"starting_date":60.0,"punch_count":30}""")
        assertEquals(1.5, drill.startTime, 0.0)
        assertSame(MusicSource.NONE, drill.musicSource)
        assertTrue(drill.hasSpecialStrike)
        assertEquals(listOf(TimedValue(seconds = 258, code = 120)), drill.heartRateReadings)
        // starting_date 60.0 is sixty seconds past the reference instant, one minute after it in
        // the parsed expectation.
        assertEquals(Instant.parse("2001-01-01T00:01:00Z"), drill.startDate)
        assertEquals(30, drill._punch_count)
        // Listed elements map to DefaultStatus or an IncludedMode, such as timer_round to
        // IncludedMode(ROUND); punch_rate, not listed, is StatusNone, while punch_count_goal, not
        // listed either, is ExcludedMode.
        val ui = drill.uiInfo
        assertSame(DefaultStatus.INSTANCE, ui.punchCount)
        assertSame(StatusNone.INSTANCE, ui.punchRate)
        assertEquals(IncludedMode(ModeOption.ROUND), ui.timer)
        assertSame(ExcludedMode.INSTANCE, ui.punchCountGoal)
        assertSame(DefaultStatus.INSTANCE, ui.outputGraph)
    }

    @Test
    fun defaultsAreLeftOutAndRestored() {
        val empty = Json.decodeFromString(DrillInfo.serializer(), "{}")
        assertEquals(DrillUIInfo.DEFAULT, empty.uiInfo)
        assertSame(MusicSource.RADIO, empty.musicSource)
        // An empty object reads as all defaults, and since nothing differs from them, it is
        // written back as "{}".
        assertEquals("{}", Json.encodeToString(DrillInfo.serializer(), empty))
        assertEquals(
            """["punch_count_goal_round","timer_round","timer_progress_exercise","output_graph","timer_progress_bar","punch_combo_count"]""",
            Json.encodeToString(ActiveFeatureSetSerializer, DrillUIInfo.DEFAULT),
        )
    }

    @Test(expected = SerializationException::class)
    fun unknownScreenElementIsRejected() {
        // An unknown ui name throws SerializationException instead of being skipped.
        Json.decodeFromString(DrillInfo.serializer(), """{"ui":["confetti"]}""")
    }

    @Test
    fun missingEndDateIsTakenFromTheLastStartedExercise() {
        val drill = Json.decodeFromString(DrillInfo.serializer(), """{"rounds":[
            {"starting_date":10.0,"exercises":[{"starting_date":10.0,"ending_date":20.0},{"starting_date":25.0},{}]},
            {"exercises":[{}]}]}""")
        // Round one's last exercise with a start began at 25.0 and has no end, so 25 seconds past
        // the reference becomes that exercise's end, the round's and the drill's, later than
        // exercise one's 20.0; round two has no dates at all.
        DrillEndDates.resolveEndDate(drill)
        val end = Instant.parse("2001-01-01T00:00:25Z")
        assertEquals(end, drill.endDate)
        assertEquals(end, drill.rounds[0].endDate)
        assertEquals(end, drill.rounds[0].exercises[1].endDate)
        // An end date already set is kept.
        drill.endDate = Instant.parse("2001-01-01T00:01:00Z")
        DrillEndDates.resolveEndDate(drill)
        assertEquals(Instant.parse("2001-01-01T00:01:00Z"), drill.endDate)
    }
}
