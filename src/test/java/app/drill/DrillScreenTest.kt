/*
 * Renders the drill overlay in a bare activity over a loaded drill view model and steps it by
 * hand. The drill's clock reads a movable instant; the controller is halted, and countdown and
 * tick events are dispatched by the test, with the visible texts read after each idle. The first
 * test walks countdown, warm-up, first round, pause and the exit prompt's No. The second skips the
 * warm-up and confirms the exit, expecting the summary route. The third opens the live workout
 * route from the holder's params and waits for the same opening texts.
 */
package app.drill

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.drill2.CountdownTickEvent
import app.drill2.DrillState
import app.drill2.TickEvent
import app.session.SessionHolder
import app.summary.SummaryRoute
import app.util.currentState
import app.workout2.LiveWorkoutParams
import app.workout2.LiveWorkoutWorkout
import app.workout2.UserPlatform
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import app.ui.helpers.LiveWorkoutHolder
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import navigation3.LiveNavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drill screen (workoutOverlays) on the live workout's drill view model, as the app's Koin makes it for a session of
 * workout 101 (from the backend's stand-in); the test clock stands in for the drill controller's, and the test sends
 * the seconds that the controller's schedulers would. And the live workout's drill route, from the program's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DrillScreenTest : WithTheBackendAndTheSplashHeld() {
    /**
     * Fixed base instant; every time in these tests is an offset from it through at.
     */
    private val t0 = Instant.fromEpochSeconds(1_800_000_000)
    /**
     * Mutable so a test can move time before dispatching a tick; the clock below reads it on every
     * call.
     */
    private var now = t0
    private val clock = object : Clock { override fun now() = now }

    private fun at(seconds: Int) = Instant.fromEpochSeconds(t0.epochSeconds + seconds)

    @Test
    fun theScreenShowsTheCountdownTheRoundAndItsTimeItsPauseStopsTheDrillAndLeavingARoundAsksFirst() {
        val viewModel = loadedDrillViewModel()
        // A start time of 3.0 makes the countdown take three CountdownTickEvents before the
        // warm-up begins.
        viewModel.startDrill(viewModel.drill().data.copy(startTime = 3.0), clock)
        val controller = viewModel.drillController
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        try {
            val activity = screen.setup().get()
            // A fresh navigation manager is enough here, since this test never checks where
            // navigation goes.
            activity.setContent { workoutOverlays(viewModel, LiveNavigationManager(false)) }
            ScreenReader.idle()
            // The text list doubles as the failure message, so a failed check shows what was on
            // screen.
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Ann", "GET READY", "Resume", "Exit")))

            // The intro's last 3 s count down, then the warm-up's minute runs.
            viewModel.resumeDrill()
            // The controller's own countdown is stopped so only the events sent below advance it.
            controller.stopCountdown()
            controller.dispatch(CountdownTickEvent)
            ScreenReader.idle()
            // After one of the three countdown ticks, 2 remains and the play button reads Pause.
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("GET READY", "2", "Pause")))
            repeat(2) { controller.dispatch(CountdownTickEvent) }
            // Halted once the drill has started, so from here only the test's own TickEvents move
            // it.
            controller.halt()
            ScreenReader.idle()
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("WARM-UP", "1:00")))

            // The first round's combo (120 s from 60 s), its move in the footer.
            now = at(61); controller.dispatch(TickEvent)
            ScreenReader.idle()
            // The round count comes from the drill itself, so the check holds whatever number of
            // rounds the workout has.
            val round = "ROUND 1/${viewModel.drill().roundCount()}"
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf(round, "1:59", "1-2", "01:01")))

            // Pause stops the drill; leaving a round asks first, and No keeps it.
            assertTrue(ScreenReader.click(activity, "Pause"))
            ScreenReader.idle()
            assertEquals(DrillState.PAUSED, viewModel.drill().currentState())
            assertTrue(ScreenReader.texts(activity).contains("Resume"))
            assertTrue(ScreenReader.click(activity, "Exit"))
            ScreenReader.idle()
            assertTrue(ScreenReader.texts(activity).contains("Are you sure that you want to quit?"))
            assertTrue(ScreenReader.click(activity, "No"))
            ScreenReader.idle()
            // No clears the view model's confirmation flag as well as hiding the dialog.
            assertFalse(viewModel.showExitConfirmation.value)
            assertFalse(ScreenReader.texts(activity).contains("Are you sure that you want to quit?"))
        } finally {
            // The screen ends with the test: a frame it still asks for would keep later tests' screens from recomposing.
            screen.destroy()
            ScreenReader.idle()
            // Halted again here in case an assertion failed before an earlier halt, so no
            // scheduled tick outlives the test.
            controller.halt()
            SessionHolder.current = null
        }
    }

    @Test
    fun theSkipHintSkipsTheWarmUpAndLeavingTheRoundGoesOnToTheSummary() {
        val viewModel = loadedDrillViewModel()
        viewModel.startDrill(viewModel.drill().data.copy(startTime = 3.0), clock)
        val controller = viewModel.drillController
        val navigation = LiveNavigationManager(false)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        try {
            val activity = screen.setup().get()
            activity.setContent { workoutOverlays(viewModel, navigation) }
            viewModel.resumeDrill()
            controller.stopCountdown()
            // All three countdown ticks at once: the drill starts and enters the warm-up, where
            // the skip hint shows.
            repeat(3) { controller.dispatch(CountdownTickEvent) }
            controller.halt()
            ScreenReader.idle()
            assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("WARM-UP", "SKIP WARM-UP")))

            // The warm-up's exercise is fast-forwarded to its end: it ends at the next of the drill's own ticks.
            now = at(1)
            assertTrue(ScreenReader.click(activity, "SKIP WARM-UP"))
            assertTrue(viewModel.skipUsed)
            // No TickEvent is dispatched here; the wait relies on a tick the drill produces after
            // the skip, and the controller is halted again once the round is reached.
            awaitUntil("the round after the skip") { viewModel.drill().currentState() == DrillState.ROUND }
            controller.halt()
            ScreenReader.idle()
            assertFalse(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).contains("SKIP WARM-UP"))

            assertTrue(ScreenReader.click(activity, "Pause"))
            ScreenReader.idle()
            assertTrue(ScreenReader.click(activity, "Exit"))
            ScreenReader.idle()
            assertTrue(ScreenReader.click(activity, "Yes"))
            ScreenReader.idle()
            // The summary route is matched by its serializer's serial name, the form the
            // navigation command carries.
            assertEquals(SummaryRoute.serializer().descriptor.serialName, navigation.commandFlow.value.route)
        } finally {
            screen.destroy()
            ScreenReader.idle()
            controller.halt()
            SessionHolder.current = null
        }
    }

    @Test
    fun theLiveWorkoutOfAWorkoutWithoutPunchTrackingShowsTheDrillScreen() {
        // The only workout listed is 101, with null as its second argument; the test name calls
        // this a workout without punch tracking.
        LiveWorkoutHolder.params = LiveWorkoutParams(7, "Ann", stackUuid = "st", primaryWorkoutId = 101,
            workouts = listOf(LiveWorkoutWorkout(101, null)), userPlatform = UserPlatform.ANDROID)
        try {
            val activity = startAt("/liveWorkout")
            // The label is built once, when the wait begins, so it records the screen's texts at
            // that moment.
            awaitUntil("the drill on ${ScreenReader.texts(activity)}") {
                ScreenReader.texts(activity).containsAll(listOf("Ann", "GET READY", "Resume", "Exit"))
            }
        } finally {
            // Both holders are cleared whether or not the wait succeeds, so no params carry into
            // later tests.
            LiveWorkoutHolder.params = null
            SessionHolder.current = null
        }
    }
}
