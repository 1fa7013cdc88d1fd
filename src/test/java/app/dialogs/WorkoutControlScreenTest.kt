/*
 * Opens the workout setup at a TalbeRexRoute built from TalbeRexParams and reads the screen with
 * ScreenReader, polling with awaitUntil after idling the main thread. Each test waits for the
 * backend's workout and its bot to show, then acts: Start with no hardware, a round trip through
 * the opponent selection, the stack's edit mode, and the battery warning before a tracker workout.
 * Starts are checked through LiveWorkoutStore.params, which holds the parameters of the live
 * workout that was opened.
 */
package app.dialogs

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import app.console.setup.HardwareType
import app.ui.helpers.LiveWorkoutStore
import app.workout2.BotDifficulty
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import com.cynenix.android.screen.talberex.TalbeRexParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The workout setup on its route from the program's start: its stack loaded from the backend's stand-in, and Start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutControlScreenTest : WithTheBackendAndTheSplashHeld() {
    /** The opponent resolves from the workout (TalbeRexViewModel): its suggested bot, the easy one; no hardware starts without one. */
    @Test
    fun theSetupResolvesTheWorkoutsBotAndStartRunsTheWorkoutWithoutHardware() {
        // 101 is the primary workout and the only one in the stack, and the length 15 shows as 15
        // min.
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, allWorkoutIds = listOf(101),
            selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the stack's workout and the bot") {
            // The bot and its Easy level show up along with the workout's title, so the wait needs
            // all three texts.
            ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).containsAll(listOf("Boxing Basics", "Opponent: Bot", "Easy"))
        }
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Workout setup", "15 min", "Start")))
        // The stack is the first commit's WorkoutStack: its title, the editable stack's Add workout, the loaded row.
        assertTrue(texts.toString(), texts.containsAll(listOf("Workout stack", "Add workout", "Coach Maya · 15 min")))

        assertTrue(ScreenReader.click(activity, "Start"))
        awaitUntil("the live workout") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/liveWorkout" }
        val started = LiveWorkoutStore.params!!
        assertEquals(101, started.primaryWorkoutId)
        assertEquals(listOf(101), started.workoutIds)
        // With no hardware the started workout carries no opponent, although the setup shows a
        // bot.
        assertTrue(started.isNoHardwareMode)
        assertEquals(null, started.opponent)
    }

    /**
     * The opponent row opens the opponent selection (TalbeRexViewModel.submitSetup); the choice confirmed there, Solo
     * or a bot level handed back by the bot selection, shows in the row.
     */
    @Test
    fun theOpponentChosenOnTheOpponentSelectionShowsInTheSetup() {
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the setup and its bot") { ScreenReader.idle(1); "Opponent: Bot" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Opponent: Bot"))
        // The bot chosen in the setup is marked as chosen on the opponent selection.
        awaitUntil("the opponent selection") { ScreenReader.idle(1); "Easy Bot (chosen)" in ScreenReader.texts(activity) }
        assertTrue(ScreenReader.click(activity, "Solo"))
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Confirm"))
        awaitUntil("the setup with no opponent") { ScreenReader.idle(1); "Opponent: No opponent" in ScreenReader.texts(activity) }

        // Back to the bot: its level chosen on the bot selection, which opens with none outside BOT mode.
        for (step in listOf("Opponent: No opponent", "Easy Bot", "Easy Bot", "Done", "Confirm")) {
            // The step is the assertion's message, so a failure names the text that could not be
            // clicked; idling between clicks lets the next screen draw.
            assertTrue(step, ScreenReader.click(activity, step))
            ScreenReader.idle()
        }
        awaitUntil("the setup with the bot") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Opponent: Bot", "Easy")) }
        // The flow ends back on the setup's route, not on a selection screen.
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutControl/"))
    }

    /** A stack of two workouts can be reordered: Edit turns the rows' drag handles on and shows Done. */
    @Test
    fun aStackOfTwoWorkoutsTurnsToEditing() {
        // Two workout ids give the stack two rows, Boxing Basics and Power Hooks, so there is an
        // order to edit.
        val params = TalbeRexParams(101, false, false, 15, trainerId = 1, allWorkoutIds = listOf(101, 102),
            selectedHardware = HardwareType.NO_HARDWARE, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the stack's two rows") {
            ScreenReader.idle(1); drawWindow(activity); ScreenReader.texts(activity).containsAll(listOf("Boxing Basics", "Power Hooks"))
        }
        assertTrue(ScreenReader.click(activity, "Edit"))
        awaitUntil("Done") { ScreenReader.idle(1); "Done" in ScreenReader.texts(activity) }
    }

    /**
     * The phone's battery limit grows with the workout's length: a 10-minute tracker workout at 18% is held once by the
     * warning; the workout then starts against the resolved bot.
     */
    @Test
    fun aLowPhoneBatteryHoldsTheFirstStartOfATrackerWorkout() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val battery = shadowOf(context.getSystemService(BatteryManager::class.java))
        // Not charging and at 18%, the phone sits below the 20% named in the warning for a
        // 10-minute workout.
        battery.setIsCharging(false)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 18)
        val params = TalbeRexParams(101, false, false, 10, trainerId = 1, selectedHardware = HardwareType.CLASSIC_TRACKERS, navigationSource = "test")
        val activity = startAt(TalbeRexRoute.createRoute(params))
        awaitUntil("the setup and its bot") { ScreenReader.idle(1); "Opponent: Bot" in ScreenReader.texts(activity) }

        assertTrue(ScreenReader.click(activity, "Start"))
        awaitUntil("the warning") { ScreenReader.idle(1); "Phone battery below 20%" in ScreenReader.texts(activity) }
        // The first Start only shows the warning; the route stays on the setup.
        assertTrue(activity.navigationManager.currentRoute()!!.startsWith("/workoutControl/"))

        // The second Start goes through, because the warning holds only the first start.
        assertTrue(ScreenReader.click(activity, "Start"))
        awaitUntil("the live workout") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/liveWorkout" }
        val started = LiveWorkoutStore.params!!
        assertTrue(started.isGen1Trackers)
        // A punch-tracking workout opens on the fight setup, which runs on the workout the setup hands it.
        awaitUntil("the fight setup") { ScreenReader.idle(1); "Connect your trackers" in ScreenReader.texts(activity) }
        val bot = started.opponent!!
        // The bot resolved on the setup reaches the workout: user 2, session 504, at the easy
        // level.
        assertEquals(listOf(2, 504, BotDifficulty.EASY), listOf(bot.userId, bot.sessionId, bot.botDifficultyLevel))
    }
}
