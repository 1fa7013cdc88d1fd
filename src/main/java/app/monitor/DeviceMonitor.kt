/*
 * Merges each transport's channel changes into one shared device state. Every handler in the
 * channel map gets its own coroutine in the given scope, and that coroutine collects the handler's
 * command source. Each channel it emits is copied into the BLE or network slot of the current
 * device, which is then written back to the shared flow. As a result, collectors of the device
 * flow see the latest channel of both transports.
 */
package app.monitor

import android.content.Context
import android.util.Log
import app.remote3.RemoteChannels
import app.remote3.RemoteClientDevice
import app.remote3.RemoteCommandHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import remote.RemoteInfo
import remote.RemoteType

/**
 * Keeps the client's device current: whenever a transport opens or drops its channel, the device
 * takes that channel (BLE or network) in its place.
 */
class DeviceMonitor(
    context: Context,
    scope: CoroutineScope,
    channels: RemoteChannels,
    val device: MutableStateFlow<RemoteClientDevice>,
    val remoteInfo: RemoteInfo
) {
    val logger = Logger("DeviceMonitor")

    init {
        for (handler in channels.values) {
            // The cast lets the loop reach commandSource and client; a handler of any other type
            // throws ClassCastException inside init.
            handler as RemoteCommandHandler
            scope.launch {
                handler.commandSource.collect { channel ->
                    val current = device.value
                    // Any client other than BLE fills the network slot.
                    val updated = if (handler.client == RemoteType.BLE) current.copy(ble = channel) else current.copy(network = channel)
                    logger.log("Updating device: $updated")
                    device.value = updated
                }
            }
        }
    }

    class Logger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}
