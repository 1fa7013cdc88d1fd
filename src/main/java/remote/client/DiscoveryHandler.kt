/*
 * Routes callbacks from BLE scanning and from a live remote link into the manager's shared state.
 * Discovered remotes fill its serial-number-to-address map and its status. Incoming messages are
 * paired with the channel currently published on connectionState and emitted on its events flow.
 */
package remote.client

import app.logging.BreadcrumbLogger
import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.RemoteMessage

// kind 0 handles a discovered remote, any other kind a message from the connected remote.
internal class DiscoveryHandler(
    private val owner: RemoteClientBleManager,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> owner.apply {
                // The cast throws ClassCastException if kind and argument type do not agree.
                arg as RemoteClientBleDiscoveryInfo
                val address = arg.address
                val localId = arg.localId
                val name = arg.serialNumber
                logger.logMessage("Found $address, Local Id: $localId, Serial Number: $name")
                // A serial number seen again overwrites the earlier address, so the latest scan
                // result wins.
                addressByName[name] = address
                status.value = status.value + name
            }

            else -> {
                arg as RemoteMessage
                BreadcrumbLogger.logEvent(owner.logger, arg.toString())
                val connectionState = owner.connectionState.value
                // A message that arrives while no channel is published is dropped, not queued.
                if (connectionState != null) {
                    owner.events.tryEmit(DeviceMessage(connectionState, arg))
                }
            }
        }
    }
}
