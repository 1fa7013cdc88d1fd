/*
 * Drives tracker setup, heart-rate forwarding and punch-to-start against a ConsoleOnLan, which
 * records every message the app sends and can drop and restore the link or push console messages
 * to the app. Each test builds the piece under test on console.service, console.client or
 * console.context, acts on it, then reads console.sent or waits with awaitSent for the first
 * matching message. Since JUnit builds a new instance for each test method, every test gets its
 * own ConsoleOnLan. tearDown clears the global currentSession and cancels the console's scope, so
 * launched collectors do not outlive their test.
 */
package app.console3

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.braveren.LiveSettingsRoute
import app.console.ConsoleOnLan
import app.devtools.DevToolsPrefs
import app.drill2.BothTrackersAssigned
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.remote.common.message.hrm.HrmValueRemoteMessage
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest.TrackerOrientation
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import dalmevio.PunchToStartHint
import dalmevio.PunchToStartViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.ble.data.Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import punch.PunchToStartCommand
import punch.PunchToStartType
import session.WorkoutPlayers
import session.currentSession
import tracker.MotionAlgorithm
import tracker.TrackerMode
import java.net.URLEncoder

/** The trackers, the heart rate monitor and punch-to-start, through the console service with the console on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackersAndHeartRateTest {
    /**
     * Its scope hosts any coroutine a test launches, and tearDown cancels that scope.
     */
    private val console = ConsoleOnLan(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // currentSession is global: left set, one test's player would carry into the next test.
        currentSession = null
        // Cancelling stops the collector launched in the tracker test, which otherwise keeps
        // waiting on the console's updates.
        console.scope.cancel()
    }

    @Test
    fun trackersAreSetReadyAndThePlayersLimbsAssignedAgainWhenTheConsoleComesBack() = runBlocking {
        // Player id 7 is what the lookup below matches; any other id gets null, so no orientations
        // would be sent for it.
        currentSession = WorkoutPlayers(playerId = 7)
        val assigned = BothTrackersAssigned("AA:01", 1, "AA:02", 3, MotionAlgorithm.DEFAULT)
        // The lambda answers per player id, and only 7 yields the assignment of both trackers.
        val collector = TrackersReadyCollector(SetupUpdateContinuation(console.service) { if (it == 7) assigned else null })
        // The assertion reads console.sent right away, so the READY mode request must already be
        // recorded when sendReady returns.
        collector.sendReady()
        assertEquals(TrackerMode.READY, (console.sent.last() as SetTrackersModeRemoteRequest).mode)

        // Collecting starts before the drop, so the collector sees the link go down and come back.
        console.scope.launch { collector.collectReady() }
        // The link is lost and then restored; that reconnection is what makes the collector send
        // the assigned orientations again.
        console.drop(true)
        console.drop(false)
        val sent = console.awaitSent { it is SelectTrackerOrientationsRemoteRequest } as SelectTrackerOrientationsRemoteRequest
        // The orientations keep the assignment's order: tracker AA:01 with 1, then AA:02 with 3.
        assertEquals(listOf(TrackerOrientation("AA:01", 1), TrackerOrientation("AA:02", 3)), sent.trackerOrientations)
    }

    @Test
    fun theMonitorsHeartRateReachesTheConsolesWorkout() {
        val device = (console.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter.getRemoteDevice("00:11:22:33:44:55")
        // The monitor measures 72 beats a minute (flags 0: a one-byte rate).
        console.hrm.bleManager.heartRateCallback.onDataReceived(device, Data(byteArrayOf(0, 72)))
        assertEquals(72, (console.awaitSent { it is HrmValueRemoteMessage } as HrmValueRemoteMessage).bpm)
    }

    @Test
    fun punchToStartFollowsTheConsolesStepsAndSendsTheUsersCommands() {
        val params = DalmeVioParams(workoutId = 3, isPunchTracking = true, isTutorial = false, navigationSource = "console")
        // The route argument is the codec's string, URL-encoded, as the "params" key of the
        // SavedStateHandle would hold it after navigation.
        val encoded = URLEncoder.encode(LiveSettingsRoute.paramsCodec.encode(params), "UTF-8")
        val viewModel = PunchToStartViewModel(
            SavedStateHandle(mapOf("params" to encoded)), DevToolsPrefs(console.context), console.context,
            console.client, console.navigation, console.service
        )
        // Before any console message, the view model starts on PICK_UP_TRACKERS.
        assertEquals(PunchToStartHint.PICK_UP_TRACKERS, viewModel.step)
        console.say(PunchToStartRemoteMessage(step = PunchToStartType.TUTORIAL))
        // Idling lets the view model handle the pushed TUTORIAL step before the step is read.
        console.idle()
        assertEquals(PunchToStartHint.HOW_TO_PUNCH, viewModel.step)

        // sendRequest forwards the command to the console; awaitSent confirms that NEXT left the
        // app.
        viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartCommand.NEXT))
        assertEquals(PunchToStartCommand.NEXT, (console.awaitSent { it is PunchToStartRemoteRequest } as PunchToStartRemoteRequest).command)
    }
}
