/*
 * Acts as the server-side listener for transports. Kind 0, registered as a message listener,
 * forwards messages from identified devices to server.events. The other kind, registered as a
 * state listener, folds each transport's state into server.status.
 */
package app.remoteserver

import app.connectivity.ServerType
import com.cynenix.remote.common.message.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServerEventHandler(
    val server: RemoteServerImpl,
    val kind: Int
) : Function2<Any, Any, Unit> {
    /**
     * Each handler instance has its own view, so at most one of this handler's forwarding
     * coroutines runs at a time. The handlers of different transports do not wait for each other.
     */
    private val serialIo = Dispatchers.IO.limitedParallelism(1)

    override operator fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val connection = p1 as RemoteHandler
                val message = p2 as RemoteMessage
                server.scope.launch(serialIo) {
                    // The device is looked up when the coroutine runs, and messages from
                    // connections that have not identified themselves are dropped.
                    val device = server.connections.devices[connection.getId() ?: ""]
                    if (device != null) {
                        server.events.emit(DeviceMessageEvent(device, connection, message))
                    }
                }
            }
            else -> {
                val status = server.status
                val type = p1 as ServerType
                val state = p2 as ServerState
                // Only the field of the reporting transport changes. For example, (STOPPED,
                // STOPPED) with a NETWORK state S becomes (STOPPED, S).
                status.value = when (type) {
                    ServerType.BLE -> status.value.copy(ble = state)
                    ServerType.NETWORK -> status.value.copy(network = state)
                }
            }
        }
    }
}
