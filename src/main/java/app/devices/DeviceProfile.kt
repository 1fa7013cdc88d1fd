/*
 * Bundles what the remote server's device handling works with, a scope, an event stream and a
 * change callback, beside the known devices keyed by id.
 */
package app.devices

import app.events.RemoteServerEvent
import app.remoteserver.RemoteServerDevice
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The client devices known to the remote server, by device id, with the scope and event stream their
 * status events go to; onDevicesChanged is told of the map after each change.
 */
class DeviceProfile(
    val scope: CoroutineScope,
    val events: MutableSharedFlow<RemoteServerEvent>,
    val onDevicesChanged: (Map<String, RemoteServerDevice>) -> Unit
) {
    /**
     * A ConcurrentHashMap, so different threads can read and write the devices without outside
     * locking.
     */
    val devices: MutableMap<String, RemoteServerDevice> = ConcurrentHashMap()
}
