/*
 * Runs a RemoteServerImpl with a real network server on a loopback port and follows one websocket
 * client from connect, through identify, to disconnect. The client's JSON is parsed by the Moshi
 * adapter according to its type field. The server reports DeviceStatusEvent and DeviceMessageEvent
 * on its events flow, and a coroutine copies these into a blocking queue that the test polls with
 * timeouts. The finally block stops the network server and cancels the scope even when an
 * assertion fails.
 */
package app.remoteserver

import android.app.Application
import app.network.NetworkServer
import app.remote4.RequestType
import app.settings.RemoteSettings
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.cynenix.remote.common.message.system.AppStateRemoteRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.RemoteType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteServerImplTest {
    /**
     * Picks the RemoteMessage subtype from the "type" field, using the RequestType names as
     * labels. A label with no registered subtype, such as NO_SUCH_TYPE, cannot be parsed.
     */
    private val adapter = Moshi.Builder().add(
        PolymorphicJsonAdapterFactory.of(RemoteMessage::class.java, "type")
            .withSubtype(IdentifyRemoteRequest::class.java, RequestType.IDENTIFY.name)
            .withSubtype(AppStateRemoteRequest::class.java, RequestType.APP_STATE.name)
            .withSubtype(AcknowledgementRemoteResponse::class.java, RequestType.ACKNOWLEDGEMENT.name)
    ).build().adapter(RemoteMessage::class.java)

    /**
     * A minimal client for the loopback server: incoming text queues up in received, and open,
     * close and error are ignored.
     */
    private class Client(port: Int) : WebSocketClient(URI("ws://127.0.0.1:$port")) {
        val received = LinkedBlockingQueue<String>()
        override fun onOpen(handshake: ServerHandshake) {}
        override fun onMessage(message: String) { received.add(message) }
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception) {}
    }

    @Test
    fun serverIdentifiesADeviceAndPassesOnItsMessages() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Port 0 lets the system pick a free port; network.port is read once the server has
        // started.
        val network = NetworkServer(InetSocketAddress("127.0.0.1", 0), adapter)
        val bluetooth = BluetoothServer()
        // The same bluetooth and network objects are registered by transport in ChannelRegistry
        // and are also passed on their own.
        val server = RemoteServerImpl(
            RuntimeEnvironment.getApplication(), scope, bluetooth,
            ChannelRegistry(RemoteType.BLE to bluetooth, RemoteType.NETWORK to network), network, RemoteSettings()
        )
        val events = LinkedBlockingQueue<Any>()
        // A blocking queue rather than a list, because the collector runs on an IO thread while
        // the test thread waits in poll.
        scope.launch { server.events.collect { events.add(it) } }
        try {
            val deadline = System.currentTimeMillis() + 10_000
            // The server starts asynchronously, so this waits up to 10 seconds in 20 ms steps.
            // Only the network side is expected to start; the next assertion checks that bluetooth
            // stays STOPPED.
            while (server.status.value.network != ServerState.STARTED && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(RemoteServerStatus(ServerState.STOPPED, ServerState.STARTED), server.status.value)

            val client = Client(network.port)
            assertTrue(client.connectBlocking(5, TimeUnit.SECONDS))
            // A message of an unknown type is dropped and the connection stays open.
            client.send("""{"type":"NO_SUCH_TYPE"}""")
            client.send("""{"type":"IDENTIFY","deviceName":"Watch","deviceId":"w1","isInForeground":null,"requestId":"1"}""")
            client.send("""{"type":"APP_STATE","isInForeground":false,"requestId":"2"}""")

            val seen = mutableListOf<Any>()
            // The two kinds of event may interleave, so polling goes on until both message events
            // and the status event are in. A poll that times out returns null, and the !! then
            // fails the test.
            while (seen.count { it is DeviceMessageEvent } < 2 || seen.none { it is DeviceStatusEvent }) {
                seen += events.poll(5, TimeUnit.SECONDS)!!
            }
            val status = seen.filterIsInstance<DeviceStatusEvent>().single()
            assertEquals(DeviceState.CONNECTED, status.status)
            assertEquals("Watch", status.device.name)
            val messages = seen.filterIsInstance<DeviceMessageEvent>().map { it.message }
            // The identify request is passed on as a message too, equal to one built from the
            // name, the id and a null foreground flag.
            assertTrue(IdentifyRemoteRequest("Watch", "w1", null) in messages)
            assertEquals("2", messages.filterIsInstance<AppStateRemoteRequest>().single().requestId)
            // The APP_STATE message updates the device stored under w1, so its inForeground
            // becomes false.
            assertEquals(false, server.connections.devices["w1"]!!.inForeground)

            client.closeBlocking()
            // After the close, the next event is the DISCONNECTED status, and the device has been
            // dropped from connections.
            val gone = events.poll(5, TimeUnit.SECONDS) as DeviceStatusEvent
            assertEquals(DeviceState.DISCONNECTED, gone.status)
            assertTrue(server.connections.devices.isEmpty())
        } finally {
            network.stop()
            scope.cancel()
        }
    }
}
