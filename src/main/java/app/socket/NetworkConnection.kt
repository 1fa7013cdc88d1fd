/*
 * Represents one connected client as a RemoteHandler. Outgoing messages are serialized to JSON
 * with Moshi and sent on the socket. The client's id and name stay null until its identify request
 * arrives.
 */
package app.socket

import app.remoteserver.RemoteHandler
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.squareup.moshi.JsonAdapter
import org.java_websocket.WebSocket
import remote.RemoteType

/**
 * A client device's WebSocket connection to the app's network server.
 */
class NetworkConnection(
    private val socket: WebSocket,
    private val adapter: JsonAdapter<RemoteMessage>
) : RemoteHandler {
    private var deviceId: String? = null
    private var deviceName: String? = null

    override suspend fun process(remoteMessage: RemoteMessage): Any {
        socket.send(adapter.toJson(remoteMessage))
        // Returns true once the socket's send has returned.
        return true
    }

    override fun getType() = RemoteType.NETWORK

    override fun identify(identifyRemoteRequest: IdentifyRemoteRequest) {
        deviceId = identifyRemoteRequest.deviceId
        deviceName = identifyRemoteRequest.deviceName
    }

    /**
     * Null until identify has been called.
     */
    override fun getId() = deviceId

    override fun getName() = deviceName

    override fun getEndpoint(): String = socket.remoteSocketAddress.toString()
}
