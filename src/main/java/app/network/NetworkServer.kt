/*
 * Runs the remote server's LAN transport on a Java-WebSocket server bound to the given address.
 * start creates the server once, and its callbacks then run on the library's threads. Those
 * callbacks wrap each socket in a NetworkConnection, attach it to the socket, decode text frames
 * with the Moshi adapter and fan everything out to the three listener lists. Connection listeners
 * get CONNECTED and DISCONNECTED with the connection, message listeners get the connection and the
 * decoded message, and state listeners get STARTED and STOPPED.
 */
package app.network

import app.connectivity.ServerType
import app.logging.BreadcrumbLogger
import app.remoteserver.RemoteChannel
import app.remoteserver.ServerState
import app.socket.NetworkConnection
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonAdapter
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import remote.ConnectionState

/**
 * The remote server's LAN transport: a WebSocket server whose text frames are console messages in
 * JSON, read and written by the given adapter.
 */
class NetworkServer(
    private val address: InetSocketAddress,
    private val adapter: JsonAdapter<RemoteMessage>
) : RemoteChannel {
    private val logger = BreadcrumbLogger("NetworkServer")
    /**
     * Copy-on-write lists let listeners be added or removed while a server thread is iterating
     * them.
     */
    override val messageListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()
    override val connectionListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()
    override val stateListeners: MutableList<(Any, Any) -> Unit> = CopyOnWriteArrayList()
    /**
     * Non-null exactly between start and stop; a second start while it is set does nothing.
     */
    private var server: Server? = null

    /** The port listened on, once started; an ephemeral port when the address gave 0. */
    val port: Int get() = server?.port ?: address.port

    override suspend fun start() {
        if (server != null) return
        // Address reuse lets a restarted server bind the same port while the old socket is still
        // closing.
        server = Server().also { it.isReuseAddr = true; it.start() }
    }

    override fun stop() {
        server?.stop()
        server = null
        // STOPPED is reported even when no server was running.
        stateListeners.forEach { it(ServerType.NETWORK, ServerState.STOPPED) }
    }

    private inner class Server : WebSocketServer(address) {
        /**
         * STARTED is sent from here, once the library has bound the socket, rather than from
         * start.
         */
        override fun onStart() {
            stateListeners.forEach { it(ServerType.NETWORK, ServerState.STARTED) }
        }

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            val connection = NetworkConnection(conn, adapter)
            // Attaching the connection lets onClose and onMessage find the same NetworkConnection
            // object that listeners saw on connect.
            conn.setAttachment(connection)
            connectionListeners.forEach { it(connection, ConnectionState.CONNECTED) }
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            // A socket with no attached connection reports no disconnect.
            val connection = conn.getAttachment<NetworkConnection>() ?: return
            connectionListeners.forEach { it(connection, ConnectionState.DISCONNECTED) }
        }

        override fun onMessage(conn: WebSocket, message: String) {
            // An unknown or malformed message is reported and dropped; the connection stays open.
            val decoded = try {
                adapter.fromJson(message)
            } catch (e: Exception) {
                logger.reportException(e)
                null
            } ?: return
            // The listeners receive the same connection object that was reported on connect.
            val connection = conn.getAttachment<NetworkConnection>()
            messageListeners.forEach { it(connection, decoded) }
        }

        override fun onError(conn: WebSocket?, ex: Exception) {
            // Errors are only reported; the library decides whether the socket closes.
            logger.reportException(ex)
        }
    }
}
