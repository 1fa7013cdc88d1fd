/*
 * Serves as a one-argument callback for RemoteClientNetworkManager and casts its argument
 * according to kind. A message is logged and emitted on stateEvents, paired with the current
 * session. Discovery info is logged and recorded under its serial number.
 */
package app.nsd

import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.RemoteMessage

// kind 0 handles incoming remote messages; any other kind handles a discovered device
class NetworkEventHandler(
    private val manager: RemoteClientNetworkManager,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val message = arg as RemoteMessage
                manager.logger.logMessage(message.toString())
                val channel = manager.remoteSession.value
                if (channel != null) {
                    // tryEmit never suspends, and a message that arrives while no session is open
                    // is dropped.
                    manager.stateEvents.tryEmit(DeviceMessage(channel, message))
                }
            }
            else -> {
                val info = arg as RemoteClientNetworkDiscoveryInfo
                val name = info.hostPort
                val localId = info.localId
                val serialNumber = info.serialNumber
                val text = "Found $name, Local Id: $localId, Serial Number: $serialNumber"
                manager.logger.logMessage(text)
                manager.discoveredDevices[serialNumber] = info
                // A serial that is resolved again is appended to the list a second time, while the
                // map keeps only the latest info for it.
                manager.deviceSerials.value = manager.deviceSerials.value + serialNumber
            }
        }
    }
}
