package app.remoteserver

import android.content.Context
import app.devices.DeviceProfile
import app.events.RemoteServerEvent
import app.logging.BreadcrumbLogger
import app.network.NetworkServer
import app.settings.RemoteSettings
import com.cynenix.remote.common.message.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoteServerImpl(
    context: Context,
    val scope: CoroutineScope,
    val bluetoothServer: BluetoothServer,
    val config: ChannelRegistry,
    val networkServer: NetworkServer,
    val settings: RemoteSettings
) {
    val logger: BreadcrumbLogger = BreadcrumbLogger("RemoteServerImpl")
    val events: MutableSharedFlow<RemoteServerEvent>
    val status: MutableStateFlow<RemoteServerStatus>
    val connectedDevices: MutableSharedFlow<List<RemoteServerDevice>>
    val connections: DeviceProfile

    init {
        // Up to 100 events may be buffered for slow collectors before emit suspends.
        events = MutableSharedFlow(extraBufferCapacity = 100)
        val stopped = ServerState.STOPPED
        status = MutableStateFlow(RemoteServerStatus(stopped, stopped))
        // Replay of 1 gives late subscribers the latest device list, and dropping the oldest lets
        // tryEmit always succeed.
        connectedDevices = MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        connections = DeviceProfile(scope, events) { devices ->
            connectedDevices.tryEmit(devices.values.toList())
        }

        // Each transport reports connections and identification to the device list first, then
        // messages and its own state to the server.
        for (server in listOf<RemoteChannel>(bluetoothServer, networkServer)) {
            server.connectionListeners += ServerConnectionHandler(connections, 0)
            server.messageListeners += ServerConnectionHandler(connections, 1)
            server.messageListeners += ServerEventHandler(this, 0)
            server.stateListeners += ServerEventHandler(this, 1)
        }
        // The transports start once their listeners are in place, so no state change is missed.
        scope.launch {
            bluetoothServer.start()
            networkServer.start()
        }
    }

    suspend fun broadcast(message: RemoteMessage) {
        // devices carry no transport here, so nothing is sent
        for (device in connections.devices.values.toList()) {
            // Throws on a null entry in the device map.
            device!!
        }
    }
}
