/*
 * Drives the live workout from MainActivity and reads the screen through ScreenReader. Before the
 * route is opened, the workout and its parameters are placed in static holders. The live
 * navigation manager is found by tagging the compose content view with a set that the compose
 * runtime fills with its composition data, then searching the remembered values. Three cases are
 * covered: a freestyle workout going from the punch tutorial to the summary, a boxing workout that
 * passes its connect step with the console's trackers, and a live session that opens on the ready
 * step and goes on to the drill.
 */
package navigation3

import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import app.session.SessionHolder
import app.summary.SummaryRoute
import app.ui.helpers.LiveWorkoutHolder
import app.workout2.LiveWorkoutParams
import app.workout2.UserPlatform
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.find
import app.console3.ConsoleService
import app.injection2.AppComponent
import app.remote3.RemoteClient
import console.device.LoopbackConsole
import org.robolectric.RuntimeEnvironment
import model.Workout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.ActiveWorkoutHolder
import java.util.Collections
import java.util.WeakHashMap

/** The live workout from the program's start: its start route (the fight setup's tutorial) and the manager's way to the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LiveWorkoutScreenTest : WithTheSplashHeld() {
    /**
     * The holders are static, so they are cleared after every test; a workout, its parameters or a
     * session left behind would shape the next test's start.
     */
    @After
    fun forgetTheWorkout() {
        LiveWorkoutHolder.params = null
        ActiveWorkoutHolder.workout = null
        SessionHolder.current = null
    }

    /** The live workout's manager, found among the values that the compositions remember (as the layout inspector reads them). */
    private fun Set<CompositionData>.manager(): LiveNavigationManager {
        // This is a depth-first search: a group's own remembered data is checked before its child
        // groups, and the first manager found wins.
        fun find(groups: Iterable<CompositionGroup>): LiveNavigationManager? = groups.firstNotNullOfOrNull { group ->
            group.data.filterIsInstance<LiveNavigationManager>().firstOrNull() ?: find(group.compositionGroups)
        }
        // firstNotNullOf throws NoSuchElementException if no composition holds a manager, which
        // fails the test at once rather than after a wait.
        return firstNotNullOf { find(it.compositionGroups) }
    }

    /** Opens /liveWorkout for [workout] from MainActivity; the compositions are kept for [manager]. */
    private fun startLiveWorkout(workout: Workout, compositions: MutableSet<CompositionData>): MainActivity {
        ActiveWorkoutHolder.workout = workout
        LiveWorkoutHolder.params = LiveWorkoutParams(1, "Sam", stackUuid = "st", primaryWorkoutId = 7, workouts = emptyList(),
            hasPunchTrackingWorkout = true, userPlatform = UserPlatform.ANDROID)
        // Only create runs before the tag is set. The tag is therefore in place before the view is
        // started, made visible and composed, so the runtime records the compositions into the
        // caller's set.
        val controller = Robolectric.buildActivity(MainActivity::class.java).endingWithTheTest().create()
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
        val activity = controller.start().postCreate(null).resume().visible().get()
        activity.navigationManager.navigate("/liveWorkout")
        ScreenReader.idle()
        return activity
    }

    @Test
    fun aPunchTrackingWorkoutStartsOnTheFightSetupAndTheManagerGoesToTheSummary() {
        // The set is backed by a WeakHashMap, so it holds the compositions weakly and does not
        // keep them alive beyond the activity.
        val compositions = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
        val activity = startLiveWorkout(Workout(7, "s", 3, isFreestyle = true), compositions)
        // A freestyle workout needs no trackers: the setup's first step is the punch tutorial (TutorialScreens.kt), drawn by
        // app/tutorial/TutorialViews.kt.
        awaitUntil("the fight setup on ${ScreenReader.texts(activity)}") {
            ScreenReader.texts(activity).containsAll(listOf("HOW TO PUNCH", "Back", "Tutorial replays automatically.", "Continue to Next Step"))
        }
        // Its continue button is the step's primary action: the tutorial goes on to the wraps' video.
        assertTrue(ScreenReader.click(activity, "Continue to Next Step"))
        awaitUntil("the wraps on ${ScreenReader.texts(activity)}") { ScreenReader.idle(1); "PUT ON YOUR WRAPS" in ScreenReader.texts(activity) }

        // As the drill's end goes to the summary (app/callbacks2/StepEmitter.java kind 0): the fight's view model goes at once.
        SessionHolder.current = LiveWorkoutHolder.params!!.copy(showPostWorkout = true)
        compositions.manager().navigate(SummaryRoute.serializer().descriptor.serialName, false, true)
        awaitUntil("the summary on ${ScreenReader.texts(activity)}") { ScreenReader.texts(activity).containsAll(listOf("Workout complete", "3 rounds", "Close")) }
        assertTrue("HOW TO PUNCH" !in ScreenReader.texts(activity))
        // The summary's steps (SequenceStepCoroutine): its card, the confirmation, then the radio stops and the session is cleared.
        awaitUntil("the summary's steps") { ScreenReader.idle(10); SessionHolder.current == null }
    }

    @Test
    fun theConsolesTwoConnectedTrackersTakeABoxingWorkoutPastTheConnectStep() {
        // The app's own client and console service are taken from the generated component, so the
        // connection the test makes is the one the screens observe.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val client = component.providerWUpper.get() as RemoteClient
        val console = LoopbackConsole("CONSOLE-F").startAndWait()
        // The finally block closes the client's connections and stops the console even when a wait
        // times out, so the console does not carry over into later tests.
        try {
            // The console reports its trackers as it connects: 0 and 2 connected, 1 docked, 3 off.
            client.find(console)
            awaitUntil("connected") { (component.providerP0.get() as ConsoleService).isConnected.value }
            val activity = startLiveWorkout(Workout(7, "s", 3), Collections.newSetFromMap(WeakHashMap()))
            // Solo boxing needs two trackers: the setup opens on the punch tutorial, not on its connect step.
            awaitUntil("the tutorial on ${ScreenReader.texts(activity)}") { "HOW TO PUNCH" in ScreenReader.texts(activity) }
            // The tutorial's two videos, then the setup goes on to its ready step (FightViewModel.completeSetup).
            repeat(2) { assertTrue(ScreenReader.click(activity, "Continue to Next Step")); ScreenReader.idle(1) }
            awaitUntil("the ready step on ${ScreenReader.texts(activity)}") { ScreenReader.idle(1); "Ready to fight" in ScreenReader.texts(activity) }
        } finally {
            client.closeConnections()
            console.stop()
        }
    }

    @Test
    fun aLiveSessionSkipsTheTutorialAndItsReadyStepGoesOnToTheDrill() {
        val compositions = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
        // A live session skips the tutorial: the setup opens on its ready step.
        val activity = startLiveWorkout(Workout(7, "s", 3, isFreestyle = true, liveSession = "live"), compositions)
        awaitUntil("the ready step on ${ScreenReader.texts(activity)}") { ScreenReader.texts(activity).containsAll(listOf("Ready to fight", "Fight")) }

        // Its button closes the setup (the live session's close events), and the live navigation goes on to the drill.
        assertTrue(ScreenReader.click(activity, "Fight"))
        // The drill's route name is its serializer's serial name, the same string that the
        // manager's command flow reports as its route.
        val drill = app.drill.DrillInfoCompanion.INSTANCE.serializer().descriptor.serialName
        awaitUntil("the drill's route") { ScreenReader.idle(1); compositions.manager().commandFlow.value.route == drill }
    }
}
