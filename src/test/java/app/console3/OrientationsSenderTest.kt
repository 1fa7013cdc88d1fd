/*
 * Checks which requests OrientationsSender and OrientationsMapSender hand to the console, and in
 * what order. Both run against a ConsoleService whose only set field is a RemoteClient routed to a
 * recording LAN handler. serviceOn builds that client, allocates the service without its
 * constructor and writes the client into its private remoteClient field by reflection. The senders
 * then run inside runBlocking, and the recorded requests are inspected by position.
 */
package app.console3

import android.app.Application
import app.commands.CommandSource
import app.remote3.ConnectionStatus
import app.remote3.DeviceMessage
import app.remote3.RemoteChannel
import app.remote3.RemoteChannels
import app.remote3.RemoteClient
import app.remote3.RemoteCommandHandler
import app.remote3.RemoteConnectionManager
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest.TrackerOrientation
import com.cynenix.remote.common.message.tracker.SetTrackersModeRemoteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.RemoteInfo
import remote.RemoteType
import remote.message.BaseRequestMessage
import tracker.TrackerMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrientationsSenderTest {
    /** The LAN transport with a console connected; it keeps what is sent (and reports it unsent, so no answer is awaited). */
    private class Lan : RemoteCommandHandler() {
        /**
         * Read only after send() has returned, and by index, so its order is the order in which
         * the requests reached the client.
         */
        val sent = mutableListOf<BaseRequestMessage>()
        private val channel = object : RemoteChannel {
            override fun close() {}
            override fun getStatus() = ConnectionStatus.CONNECTED
            override suspend fun send(message: RemoteMessage) = false
        }
        /**
         * A fresh CommandSource on the always-connected channel is returned each time one is asked
         * for.
         */
        override fun getCommandSource() = CommandSource(channel)
        /**
         * A new flow is returned on every call and nothing is ever emitted on it, so the console
         * never answers.
         */
        override fun getFlow() = MutableSharedFlow<DeviceMessage>()
        override fun getClient() = RemoteType.NETWORK
        override fun connect() {}
        override suspend fun sendRequest(request: BaseRequestMessage): Boolean { sent += request; return false }
        override fun disconnect() {}
    }

    // The service's own wiring (sign-in, heart rate monitor, notices) plays no part in sending orientations, so
    // the service is made without its constructor and handed only the console client.
    private fun <T> allocate(type: Class<T>): T {
        // Gets Unsafe's singleton through its private theUnsafe field. allocateInstance then
        // creates an instance of the type without running constructors or initialisers, leaving
        // every field null, zero or false.
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    private fun serviceOn(lan: Lan): ConsoleService {
        // NETWORK is the only transport in RemoteChannels, so every request the client sends lands
        // in lan.sent; the connection manager is left unconstructed.
        val client = RemoteClient(
            RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined), RemoteInfo(),
            RemoteChannels(RemoteType.NETWORK to lan), allocate(RemoteConnectionManager::class.java)
        )
        val service = allocate(ConsoleService::class.java)
        // The field is private, so it is set by reflection once isAccessible is enabled; it is the
        // only field this helper fills.
        ConsoleService::class.java.getDeclaredField("remoteClient").apply { isAccessible = true }.set(service, client)
        return service
    }

    @Test
    fun trackersAreSwitchedToRunBeforeTheirOrientationsGoToTheConsole() = runBlocking {
        val lan = Lan()
        val orientations = arrayListOf(TrackerOrientation("AA:01", 2), TrackerOrientation("AA:02", 3))
        // send is a suspend call, which is why the test body runs in runBlocking.
        OrientationsSender(serviceOn(lan), orientations).send()

        // Exactly two requests, the mode switch first. Its trackerIds are the orientations' ids in
        // list order and its mode is RUN; the second request carries the same orientation list.
        assertEquals(2, lan.sent.size)
        val mode = lan.sent[0] as SetTrackersModeRemoteRequest
        assertEquals(listOf("AA:01", "AA:02"), mode.trackerIds)
        assertEquals(TrackerMode.RUN, mode.mode)
        assertEquals(orientations, (lan.sent[1] as SelectTrackerOrientationsRemoteRequest).trackerOrientations)
    }

    @Test
    fun aMapOfOrientationsIsSentAsOneOrientationPerTracker() = runBlocking {
        val lan = Lan()
        // linkedMapOf keeps insertion order, so the expected list can be compared in order; the
        // values are passed as Shorts.
        OrientationsMapSender(serviceOn(lan), linkedMapOf("AA:01" to 1.toShort(), "AA:02" to 4.toShort())).send()

        // Unlike OrientationsSender, the map sender sends no mode switch: there is only one
        // request, and each map entry becomes a TrackerOrientation of its key and value.
        assertEquals(1, lan.sent.size)
        assertEquals(
            listOf(TrackerOrientation("AA:01", 1), TrackerOrientation("AA:02", 4)),
            (lan.sent[0] as SelectTrackerOrientationsRemoteRequest).trackerOrientations
        )
    }
}
