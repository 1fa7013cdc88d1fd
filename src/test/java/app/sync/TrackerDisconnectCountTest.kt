/*
 * Wires a real TrackerManager and SyncQueue to a ConsoleOnLan and checks how disconnects from two
 * sources are counted. One source is the tracker status messages the console sends, the other is
 * the DeviceUpdate events the phone's own trackers emit. queue.currentBinding is asserted as the
 * running count, and queue.isBindInFlight as the serial numbers collected. Order matters: console
 * messages first establish which trackers were seen connected, and only then are the local events
 * emitted. console.idle runs between the steps so the counts can be read.
 */
package app.sync

import android.app.Application
import app.ble.BleConnectionState
import app.ble.callbacks.BleDiscoveryTracker
import app.ble.callbacks.TrackerBleManager
import app.ble.callbacks.TrackerFactory
import app.ble.callbacks.TrackerManager
import app.ble.connection.DeviceUpdate
import app.console.ConsoleOnLan
import app.dialogs.start
import app.environment.EnvironmentProvider
import app.environment.EnvironmentStorage
import app.events.EventDispatcher
import app.checks.ParamChecks
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.profile5.ProfileStorage
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import com.apollographql.apollo.ApolloClient
import com.cynenix.base.util.LocalDateAdapter
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The trackers' disconnect count of a live workout (SyncQueue, started on the start click): the console's tracker
 * status messages and the phone's own trackers' state changes are counted, with the serial numbers seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerDisconnectCountTest {
    /**
     * Builds a status entry in which only the id, the connected flag and the serial vary; every
     * other field is false, zero or null.
     */
    private fun tracker(id: String, connected: Boolean, serial: String) =
        TrackersStatusRemoteMessage.Tracker(id, connected, false, false, 0, serial, null, null, null, null)

    @Test
    fun theConsolesAndThePhonesTrackersDisconnectsAreCounted() {
        val app = RuntimeEnvironment.getApplication()
        val console = ConsoleOnLan(app)
        val users = UserProfileRepository(
            UserRepository(ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build(), EnvironmentProvider(EnvironmentStorage(app)), ParamChecks),
            ProfileStorage(app, Moshi.Builder().add(LocalDateAdapter).add(KotlinJsonAdapterFactory()).build()),
        )
        // TrackerManager and SyncQueue are both handed console.scope, which is why console.idle is
        // called before each count is read.
        val trackers = TrackerManager(app, console.scope, TrackerFactory(app, console.scope), BleDiscoveryTracker(),
            BluetoothStateManager(app, console.scope), PermissionChecker(app), EventDispatcher(), users)
        val queue = SyncQueue(trackers, console.client, console.scope)
        // The queue is started before any message is sent, so it sees the whole sequence below.
        queue.start()

        // The console reports tracker A connected, then lost (one disconnect), then B lost while never seen connected
        // (not counted).
        console.say(TrackersStatusRemoteMessage(listOf(tracker("A", true, "SN-A"))))
        console.say(TrackersStatusRemoteMessage(listOf(tracker("A", false, "SN-A"), tracker("B", false, "SN-B"))))
        console.idle()
        // Worked count: A goes from connected to lost, which gives 1; B has no earlier connected
        // report, which gives 0; the total is 1.
        assertEquals(1, queue.currentBinding)

        // A phone's tracker that drops counts even unseen before; a repeated disconnect does not.
        val local = TrackerBleManager("C", { _, _ -> })
        local.connectionState = BleConnectionState.DISCONNECTED
        // The same DeviceUpdate is emitted twice: the first takes the count from 1 to 2, and the
        // second is the repeat that leaves it at 2.
        trackers.events.tryEmit(DeviceUpdate(local))
        trackers.events.tryEmit(DeviceUpdate(local))
        console.idle()
        assertEquals(2, queue.currentBinding)
        // C brings no serial, so the list still holds only the console trackers' serials. B is in
        // it although its loss was never counted.
        assertEquals(listOf("SN-A", "SN-B"), queue.isBindInFlight.toList())
    }
}
