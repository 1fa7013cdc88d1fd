/*
 * Runs the remote client against a real WebSocket server on the loopback interface. In the first
 * test, NetworkEventHandler reports a found console to the manager and connectToDevice opens the
 * socket. Requests are then serialized with the Moshi adapter, console messages come back through
 * manager.flow into a queue, and stopDiscovery closes the connection. The second test points a
 * RemoteClientNetworkConnection at a port where nothing listens and expects DISCONNECTED and a
 * failed send. Each test owns its scope and cancels it at the end.
 */
package app.nsd

import android.app.Application
import app.flags.BooleanStateHolder
import app.remote3.ConnectionStatus
import app.remote3.DeviceMessage
import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.cynenix.remote.common.message.response.AcknowledgementRemoteResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteClientNetworkManagerTest {
    /**
     * Messages are chosen by their "type" field, with each subtype label equal to a RequestType
     * name. No default is registered, so JSON with any other type fails to parse.
     */
    private val adapter = Moshi.Builder().add(
        PolymorphicJsonAdapterFactory.of(RemoteMessage::class.java, "type")
            .withSubtype(IdentifyRemoteRequest::class.java, RequestType.IDENTIFY.name)
            .withSubtype(AcknowledgementRemoteResponse::class.java, RequestType.ACKNOWLEDGEMENT.name)
    ).build().adapter(RemoteMessage::class.java)

    /** A console on the loopback interface: records what it receives. */
    private class Console : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        // Binding to port 0 picks a free port, and the latch is released once the server has
        // bound, so the port is only read after await returns.
        val started = CountDownLatch(1)
        val received = LinkedBlockingQueue<String>()
        // Each opened server-side socket is queued so the test can send messages back to the
        // client.
        val clients = LinkedBlockingQueue<WebSocket>()
        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) { clients.add(conn) }
        override fun onMessage(conn: WebSocket, message: String) { received.add(message) }
        override fun onMessage(conn: WebSocket, message: ByteBuffer) {}
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception) {}
    }

    @Test
    fun connectsToAFoundConsoleThenSendsAndReceivesMessages() {
        // isReuseAddr lets the port be bound again right after a previous run, and start runs the
        // server on its own thread.
        val console = Console().also { it.isReuseAddr = true; it.start() }
        assertTrue(console.started.await(5, TimeUnit.SECONDS))
        // SupervisorJob keeps one failing child from cancelling the others, such as the flow
        // collector.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val manager = RemoteClientNetworkManager(RuntimeEnvironment.getApplication(), scope, BooleanStateHolder(), adapter)
        val events = LinkedBlockingQueue<DeviceMessage>()
        // UNDISPATCHED runs the collector up to its first suspension before launch returns, so no
        // event emitted later can be missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { manager.flow.collect { events.add(it) } }
        try {
            // Nothing is open yet: a request is skipped and still reported sent.
            assertTrue(runBlocking { manager.sendRequest(IdentifyRemoteRequest("Phone", "p1", true)) })
            // The handler is invoked like a function with the console's address, port, local id 7
            // and serial number, and the manager then lists that serial number.
            NetworkEventHandler(manager, 1)(RemoteClientNetworkDiscoveryInfo("127.0.0.1", console.port, 7, "SN-1"))
            assertEquals(listOf("SN-1"), manager.deviceSerials.value)
            manager.connectToDevice("SN-1")
            val server = console.clients.poll(5, TimeUnit.SECONDS)!!
            val deadline = System.currentTimeMillis() + 5_000
            // The connection status changes on another thread, so it is polled every 20 ms for up
            // to five seconds.
            while (manager.commandSource.value?.status != ConnectionStatus.CONNECTED && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(ConnectionStatus.CONNECTED, manager.commandSource.value?.status)

            // Request id 3 is the id that the acknowledgement sent below echoes.
            val request = IdentifyRemoteRequest("Phone", "p1", true).apply { setRequestId("3") }
            assertTrue(runBlocking { manager.sendRequest(request) })
            // The JSON the console received decodes back to a request equal to the one sent.
            assertEquals(request, adapter.fromJson(console.received.poll(5, TimeUnit.SECONDS)!!))

            // A message of an unknown type is dropped; the next one reaches the events.
            server.send("""{"type":"NO_SUCH_TYPE"}""")
            server.send("""{"type":"ACKNOWLEDGEMENT","requestId":"3"}""")
            val event = events.poll(5, TimeUnit.SECONDS)!!
            assertEquals(AcknowledgementRemoteResponse("3"), event.message)
            // Each event carries the connection it came from, here the same object as the
            // manager's current command source.
            assertTrue(event.connection === manager.commandSource.value)

            // Stopping discovery closes the open connection and clears commandSource.
            manager.stopDiscovery()
            val closed = System.currentTimeMillis() + 5_000
            while (event.connection.status != ConnectionStatus.DISCONNECTED && System.currentTimeMillis() < closed) Thread.sleep(20)
            assertEquals(ConnectionStatus.DISCONNECTED, event.connection.status)
            assertFalse(manager.commandSource.value != null)
        } finally {
            // The server is stopped and the scope cancelled even when an assertion fails, so no
            // thread or port outlives the test.
            console.stop()
            scope.cancel()
        }
    }

    @Test
    fun aConsoleThatRefusesTheConnectionIsReportedDisconnectedAndSendsFail() {
        // Binding a ServerSocket to a free port and closing it right away with use leaves a port
        // on which a connect is refused.
        val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val statuses = LinkedBlockingQueue<ConnectionStatus>()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The status callback queues every status the connection reports.
        val connection = RemoteClientNetworkConnection(
            RemoteClientNetworkDiscoveryInfo("127.0.0.1", port, 1, "SN-2"), adapter, scope, { statuses.add(it) }, {}
        )
        connection.run()
        assertEquals(ConnectionStatus.DISCONNECTED, statuses.poll(5, TimeUnit.SECONDS))
        // Unlike the manager's sendRequest with nothing open, which still returned true, a send on
        // a failed connection returns false.
        assertFalse(runBlocking { connection.send(IdentifyRemoteRequest("Phone", "p1", null)) })
        scope.cancel()
    }
}
