/*
 * Acts as the listener that transports call to keep DeviceProfile's device map up to date.
 * RemoteServerImpl registers kind 0 for connection changes, which arrive as a connection and a
 * state, and kind 1 for messages, which arrive as a connection and a message. A disconnect removes
 * the device and emits a DISCONNECTED event. An identify request registers the device and emits
 * CONNECTED. An app-state message updates the foreground flag. Events are emitted in coroutines
 * launched on the profile's scope, so each one can arrive after onDevicesChanged has already been
 * called with the changed map.
 */
package app.remoteserver

import app.ble.BleConnection
import app.devices.DeviceProfile
import app.socket.NetworkConnection
import com.cynenix.remote.common.message.RemoteMessage
import com.cynenix.remote.common.message.request.IdentifyRemoteRequest
import com.cynenix.remote.common.message.system.AppStateRemoteRequest
import kotlinx.coroutines.launch
import remote.ConnectionState

class ServerConnectionHandler(
    val connections: DeviceProfile,
    val kind: Int
) : Function2<Any, Any, Unit> {
    override operator fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val connection = p1 as RemoteHandler
                val connectionState = p2 as ConnectionState
                val devices = connections.devices
                // A connection without an id is looked up under the empty string. A disconnect for
                // a device that was never identified, and any state other than DISCONNECTED, leave
                // the map untouched.
                if (devices.getOrDefault(connection.getId() ?: "", null) != null && connectionState == ConnectionState.DISCONNECTED) {
                    val device = devices.remove(connection.getId())
                    if (device != null) {
                        connections.scope.launch {
                            connections.events.emit(DeviceStatusEvent(device = device, status = DeviceState.DISCONNECTED))
                        }
                    }
                    connections.onDevicesChanged(devices)
                }
            }
            else -> {
                val t = connections.onDevicesChanged
                val devices = connections.devices
                val connection = p1 as RemoteHandler
                val message = p2 as RemoteMessage
                if (message is IdentifyRemoteRequest) {
                    val deviceId = message.deviceId
                    connection.identify(message)
                    val deviceName = message.deviceName
                    // A repeated identify with a known id reuses the existing device and keeps its
                    // first name, but it still emits another CONNECTED event.
                    val device = devices.computeIfAbsent(deviceId) { RemoteServerDevice().also { it.name = deviceName } }
                    connections.scope.launch {
                        connections.events.emit(DeviceStatusEvent(device = device, status = DeviceState.CONNECTED))
                    }
                    // no transport-specific state is kept on the device
                    when (connection) {
                        is BleConnection -> device
                        is NetworkConnection -> device
                    }
                    // The request's flag may be null, and a missing flag counts as being in the
                    // foreground; only an explicit false marks the device as in the background.
                    device.inForeground = message.isInForeground != false
                    devices.put(deviceId, device)
                    t.invoke(devices)
                } else if (message is AppStateRemoteRequest) {
                    // A message from a connection that never identified changes nothing, but
                    // listeners are still notified. Messages of any other type are ignored
                    // entirely.
                    val device = devices.getOrDefault(connection.getId() ?: "", null)
                    if (device != null) {
                        device.inForeground = message.isInForeground
                    }
                    t.invoke(devices)
                }
            }
        }
    }
}
