/*
 * Checks that RemoteClientMonitor turns a console's tracker status message into the TrackerState
 * list it exposes as trackers. The message is wrapped in a DeviceMessage from Console and handed
 * through FlowEmitDispatcher straight to the monitor. The assertion follows directly, so the
 * monitor has finished handling the message by the time emit returns.
 */
package app.remote3

import app.callbacks2.FlowEmitDispatcher
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import model.Status
import model.TrackerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteClientMonitorTest {
    /**
     * A fixed sender for the DeviceMessage: it always reports CONNECTED and every send succeeds.
     */
    private object Console : RemoteChannel {
        override fun close() {}
        override fun getStatus() = ConnectionStatus.CONNECTED
        override suspend fun send(message: RemoteMessage) = true
    }

    /**
     * Only the id and the connected, docked and low-battery flags vary; the count is 0 and the
     * remaining fields are null.
     */
    private fun tracker(id: String, connected: Boolean, docked: Boolean, batteryLow: Boolean) =
        TrackersStatusRemoteMessage.Tracker(id, connected, docked, batteryLow, 0, null, null, null, null, null)

    @Test
    fun theConsolesTrackerStatusBecomesTheStatusBarsTrackers() = runBlocking {
        // In a cancelled scope the monitor's own collection of the client's messages never starts;
        // the message is handed to its collector directly.
        val monitor = RemoteClientMonitor(CoroutineScope(Job().apply { cancel() }), null)
        val message = TrackersStatusRemoteMessage(
            listOf(
                tracker("a", connected = false, docked = false, batteryLow = true),
                tracker("b", connected = true, docked = true, batteryLow = true),
                tracker("c", connected = true, docked = false, batteryLow = false),
            )
        )

        // The 9 is passed to FlowEmitDispatcher as it stands, and the monitor itself is the
        // collector the message reaches.
        FlowEmitDispatcher(9, monitor).emit(DeviceMessage(Console, message))

        // A disconnected tracker is DISCONNECTED even with a low battery; a docked one is flagged.
        assertEquals(
            listOf(
                TrackerState(Status.DISCONNECTED, false),
                TrackerState(Status.LOW_BATTERY, true),
                TrackerState(Status.NORMAL, false),
            ),
            monitor.trackers.value,
        )
    }
}
