/*
 * Builds LiveSettingsViewModel with a SavedStateHandle filled from the back-stack entry's
 * arguments after navigating to LiveSettingsRoute, and takes its client, navigation and service
 * from ConsoleOnLan. The tests watch what the view model sends with awaitSent and feed it console
 * messages with say, idling between steps. A console-driven workout starts the console's player,
 * mirrors status into title, completion and audio mode, and forwards audio and exit choices. A
 * phone workout only asks for status and flags its own exit.
 */
package app.braveren

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.console.ConsoleOnLan
import app.devtools.DevToolsPrefs
import app.settings.store.AudioSettingsPrefs
import app.sync.SyncQueue
import app.workout.state2.BalanceMode
import app.workout.state2.PlaybackAction
import app.workout2.VolumeMode
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteRequest
import com.cynenix.remote.common.message.liveworkout.StartVideoPlayerRemoteRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live workout's settings on the phone, opened on their route (the view model's saved state holds the route's
 * arguments, as the view-model factory makes it), with the console on the LAN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveSettingsViewModelTest {
    /**
     * One console and one audio prefs object per test instance. audio is also passed to the view
     * model, so the test can read the setting it writes.
     */
    private val console = ConsoleOnLan(RuntimeEnvironment.getApplication())
    private val audio = AudioSettingsPrefs(console.context)

    private fun open(params: DalmeVioParams): LiveSettingsViewModel {
        // A controller on a freshly set-up activity with only /home and the live settings route.
        // It is installed on the console's navigation before navigating, and the looper is idled
        // so the entry exists before its arguments are read.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/home") {
                composable("/home") {}
                composable(LiveSettingsRoute.getRoute()) {}
            }
        }
        console.navigation.navController = controller
        console.navigation.navigate(LiveSettingsRoute.buildPath(params))
        shadowOf(Looper.getMainLooper()).idle()
        // createHandle with no restored state takes the entry's arguments as its defaults, the
        // same values the route parsed.
        return LiveSettingsViewModel(
            console.context, SavedStateHandle.createHandle(null, controller.currentBackStackEntry!!.arguments), DevToolsPrefs(console.context), audio,
            console.client, console.navigation, console.service, ConsoleOnLan.allocate(SyncQueue::class.java),
        )
    }

    @Test
    fun theConsolesStatusIsShownAndTheChoicesGoToTheConsole() {
        val vm = open(DalmeVioParams(workoutId = 101, isPunchTracking = true, isTutorial = false, title = "Boxing Basics",
            isPlaying = false, progress = "Round 1 of 6", isConsoleDriven = true, navigationSource = "workoutDetails"))
        assertEquals("Boxing Basics" to "Round 1 of 6", vm.titleState.value to vm.subtitleState.value)
        // The console's player is started, and its status asked for.
        console.awaitSent { it is StartVideoPlayerRemoteRequest }
        console.awaitSent { it is LiveWorkoutStatusRemoteRequest }

        // The status reports the balance as BalanceMode.MORE_MUSIC. The view model exposes it as
        // VolumeMode.MORE_MUSIC and also stores it in the audio prefs.
        console.say(LiveWorkoutStatusRemoteMessage(state = null, title = "Power Hooks", progress = "Round 2 of 6", isEnded = true,
            volumeBalance = BalanceMode.MORE_MUSIC))
        console.idle()
        assertEquals("Power Hooks" to "Round 2 of 6", vm.titleState.value to vm.subtitleState.value)
        assertTrue(vm.completedFlag.value)
        assertEquals(VolumeMode.MORE_MUSIC, vm.audioModeState.value)
        assertEquals(VolumeMode.MORE_MUSIC, audio.liveAudioSetting)

        // The audio choice and the exit go out as LiveWorkoutRemoteRequest with MORE_TRAINER, then
        // EXIT. exitRequested stays false here, unlike the phone workout below.
        vm.setAudioMode(VolumeMode.MORE_TRAINER)
        vm.requestExit()
        console.idle()
        console.awaitSent { it == LiveWorkoutRemoteRequest(PlaybackAction.MORE_TRAINER) }
        console.awaitSent { it == LiveWorkoutRemoteRequest(PlaybackAction.EXIT) }
        assertFalse(vm.exitRequested.value)
    }

    @Test
    fun aWorkoutOnThePhoneClosesItselfAndStartsNoConsolePlayer() {
        val vm = open(DalmeVioParams(workoutId = 102, isPunchTracking = false, isTutorial = false, isPlaying = true,
            isConsoleDriven = false, navigationSource = "workoutDetails"))
        vm.requestExit()
        console.idle()
        assertTrue(vm.exitRequested.value)
        console.awaitSent { it is LiveWorkoutStatusRemoteRequest }
        // sent holds everything sent so far, so none checks the whole run.
        assertTrue(console.sent.none { it is StartVideoPlayerRemoteRequest || it is LiveWorkoutRemoteRequest })
    }
}
