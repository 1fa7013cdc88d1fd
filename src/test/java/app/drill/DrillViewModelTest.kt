/*
 * Checks the drill view model's run of workout 101 step by step. The drill's clock reads a movable
 * instant; the controller is halted, and countdown and tick events are dispatched by the test,
 * which then reads the drill's state, round, exercise and strike counts. The first test goes
 * through countdown, warm-up, strikes, a pause, rest, round 2 and the exit, then decodes the built
 * result's drill record to check its pause and end. The second skips the warm-up and times the
 * first round from the skip. loadedDrillViewModel, shared with the screen tests, sets the session
 * and polls until the workout has loaded.
 */
package app.drill

import android.os.Looper
import app.combo.ComboTracker
import app.drill2.CountdownTickEvent
import app.drill2.DrillState
import app.drill2.TickEvent
import app.session.SessionHolder
import app.strike.ImpactMode
import app.strike.Punch
import app.strike.PunchType
import app.strike.Strike
import app.util.currentState
import app.workout2.LiveWorkoutParams
import app.workout2.LiveWorkoutWorkout
import app.workout2.UserPlatform
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import drill.info.DrillInfo
import java.util.Base64
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live workout's drill view model as the app's Koin makes it: it loads the session's workout (101, from the
 * backend's stand-in) and runs its drill; the test clock stands in for the drill controller's clock, and the test
 * sends the seconds that the controller's schedulers would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DrillViewModelTest : WithTheStandIns() {
    private val t0 = Instant.fromEpochSeconds(1_800_000_000)
    private var now = t0
    private val clock = object : Clock { override fun now() = now }

    private fun at(seconds: Int) = Instant.fromEpochSeconds(t0.epochSeconds + seconds)

    /**
     * A left-hand jab with speed 5 and output 4, its timestamp in seconds from t0 as a Double.
     */
    private fun punch(seconds: Int) = Strike(timestamp = (t0.epochSeconds + seconds).toDouble(), position = ImpactMode.LEFT_HAND,
        speed = 5.0, output = 4.0, type = Punch(PunchType.JAB))


    @Test
    fun theSessionsDrillCountsItsIntroDownPlaysItsRoundsInOrderCountsStrikesAndItsExitKeepsTheResult() {
        val viewModel = loadedDrillViewModel()
        assertEquals(101, viewModel.workout!!.identifier)
        assertEquals(DrillState.NOT_STARTED, viewModel.drill().currentState())
        // The drill with an intro of 3 s: the player's start (resume) counts the intro's last seconds down.
        viewModel.startDrill(viewModel.drill().data.copy(startTime = 3.0), clock)
        val controller = viewModel.drillController
        try {
            viewModel.resumeDrill()
            controller.stopCountdown()
            assertEquals(DrillState.COUNTDOWN, viewModel.drill().currentState())
            repeat(2) { controller.dispatch(CountdownTickEvent) }
            // Two of the three ticks leave the drill unstarted; the third starts it at the clock's
            // current instant.
            assertFalse(viewModel.drill().isStarted)
            controller.dispatch(CountdownTickEvent)
            controller.halt()
            // The start is at(0) because now has not moved from t0 during the countdown.
            assertEquals(at(0), viewModel.drill().startDate)
            assertEquals(DrillState.WARMUP, viewModel.drill().currentState())

            // The 60 s warm-up, then the first round's 120 s combo; a strike counts against the exercise that runs.
            now = at(61); controller.dispatch(TickEvent)
            assertEquals(DrillState.ROUND, viewModel.drill().currentState())
            assertEquals(1, viewModel.drill().currentRound())
            assertEquals("1-2", viewModel.drill().currentExercise().info.designator)
            viewModel.onStrike(punch(70))
            assertEquals(1, viewModel.drill().punchCount)
            // rounds holds the warm-up at index 0, so round 1's strike shows in the middle entry.
            assertEquals(listOf(0, 1, 0), viewModel.drill().rounds.map { it.strikeCount })
            // A strike while a combo is tracked counts too, even one that breaks the combo.
            ComboTracker.isActive = true
            ComboTracker.startedAtMs = at(71).toEpochMilliseconds()
            viewModel.onStrike(punch(71))
            assertEquals(2, viewModel.drill().punchCount)

            // A pause of 30 s: the combo's end moves from 180 to 210, then comes the rest and the second round.
            now = at(80); viewModel.pauseDrill(false)
            assertEquals(DrillState.PAUSED, viewModel.drill().currentState())
            assertFalse(viewModel.isPlaying.value)
            now = at(110); viewModel.resumeDrill(); controller.halt()
            assertTrue(viewModel.isPlaying.value)
            // 209 is still inside the moved end of 210; the tick at 211 is past it.
            now = at(209); controller.dispatch(TickEvent)
            assertEquals(DrillState.ROUND, viewModel.drill().currentState())
            now = at(211); controller.dispatch(TickEvent)
            assertEquals(DrillState.REST, viewModel.drill().currentState())
            // By 241 the rest that began at 210 is over and round 2's first exercise runs.
            now = at(241); controller.dispatch(TickEvent)
            assertEquals("1-1-2", viewModel.drill().currentExercise().info.designator)
            assertEquals(2, viewModel.drill().currentRound())

            // Leaving a round asks first; the exit ends the drill there and hands the session on to its summary.
            viewModel.onBackPressed()
            assertTrue(viewModel.showExitConfirmation.value)
            now = at(250); viewModel.exit()
            assertEquals(DrillState.ENDED, viewModel.drill().currentState())
            // After the exit the session in SessionHolder is marked for the post-workout screen.
            assertTrue(SessionHolder.current!!.showPostWorkout)
            val result = viewModel.buildResult(at(250), false)
            assertEquals(101, result.workoutId)
            assertFalse(result.isPunchTracking)
            // The result's drill record is base64 of JSON, decoded here with unknown keys ignored.
            val record = Json { ignoreUnknownKeys = true }
                .decodeFromString(DrillInfo.serializer(), String(Base64.getDecoder().decode(result.encodedDrillInfo)))
            // The record keeps the pause's own instants, 80 and 110, not the combo's moved end.
            assertEquals(listOf(at(80) to at(110)), record.pauses.map { it.startDate to it.endDate })
            assertEquals(at(250), record.endDate)
        } finally {
            // Halted again in finally so a failed assertion leaves no scheduled tick running.
            controller.halt()
            SessionHolder.current = null
        }
    }

    @Test
    fun skippingTheWarmUpEndsItAtOnceAndTheFirstRoundRunsItsFullTimeFromThere() {
        val viewModel = loadedDrillViewModel()
        // No intro here: the data is used unchanged, and the controller is started directly rather
        // than through resumeDrill.
        viewModel.startDrill(viewModel.drill().data, clock)
        val controller = viewModel.drillController
        try {
            controller.start()
            controller.halt()
            // Checked at t0, right after the start, while the warm-up runs.
            assertTrue(viewModel.canSkipWarmup())
            viewModel.skipWarmup()
            now = at(1); controller.dispatch(TickEvent)
            assertEquals(DrillState.ROUND, viewModel.drill().currentState())
            // the round's 120 s run from the skip: it ends at 121, not at 180
            assertEquals(at(1), viewModel.drill().currentExercise().startDate)
            // At 122 the round's 120 s from 1 are over; without the skip it would run until 180.
            now = at(122); controller.dispatch(TickEvent)
            assertEquals(DrillState.REST, viewModel.drill().currentState())
        } finally {
            controller.halt()
            SessionHolder.current = null
        }
    }
}

/** The view model of a session of workout 101, once it has loaded the workout and its drill. */
internal fun loadedDrillViewModel(): DrillViewModel {
    // Set before the view model is fetched from Koin, since the model loads the session's workout.
    SessionHolder.current = LiveWorkoutParams(primaryUserId = 7, primaryUserName = "Ann", stackUuid = "stack",
        primaryWorkoutId = 101, workouts = listOf(LiveWorkoutWorkout(101, null)), userPlatform = UserPlatform.ANDROID)
    val viewModel = GlobalContext.get().get<DrillViewModel>()
    // The loop idles the main looper and sleeps 20 ms per pass, for at most 30 s, so loading work
    // on both the looper and other threads can finish; the assertion fails if it never does.
    val deadline = System.currentTimeMillis() + 30_000
    while (!viewModel.isLoaded && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(viewModel.isLoaded)
    return viewModel
}
