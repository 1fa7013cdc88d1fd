/*
 * Receives the console's BLE notifications for a RemoteClientBleConnection, decodes each payload
 * with the connection's JSON adapter, and hands the resulting message to the connection's
 * onMessage. The same object is the success and failure callback of the enable-notifications
 * request. There, success does nothing and failure is only logged.
 */
package remote.client

import android.bluetooth.BluetoothDevice
import com.cynenix.remote.common.message.RemoteMessage
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.SuccessCallback
import no.nordicsemi.android.ble.data.Data

internal class NotificationHandler(
    private val connection: RemoteClientBleConnection,
) : SuccessCallback,
    DataReceivedCallback,
    FailCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
        // Nothing to do
    }

    // Decodes an incoming notification into a RemoteMessage and forwards it.
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        connection.logger.run {
            try {
                // A notification with no value, or whose JSON decodes to null, is skipped
                // silently. Exceptions from decoding or from onMessage are caught and reported, so
                // none escapes into the BLE callback.
                val bytes = data.value ?: return
                val message =
                    connection.serializer.fromJson(String(bytes)) as RemoteMessage? ?: return
                logMessage(message.toString())
                connection.onMessage(message)
            } catch (e: Throwable) {
                reportException(e)
            }
        }
    }

    override fun onRequestFailed(device: BluetoothDevice, errorCode: Int) {
        connection.logger.logMessage("Notification Failed with reason $errorCode")
    }
}
