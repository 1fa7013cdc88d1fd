package remote.client

import android.bluetooth.BluetoothDevice
import com.cynenix.remote.common.message.RemoteMessage

internal class NotificationHandler(
    private val connection: RemoteClientBleConnection,
) : d20.c_2,
    d20.b_2,
    d20.a_2 {
    override fun m(device: BluetoothDevice) {
        // Nothing to do
    }

    // Decodes an incoming notification into a RemoteMessage and forwards it.
    override fun a(device: BluetoothDevice, data: f20.a_2) {
        connection.logger.run {
            try {
                // A notification with no payload is ignored.
                val bytes = data.q ?: return
                val message =
                    connection.serializer.b(String(bytes)) as RemoteMessage? ?: return
                logMessage(message.toString())
                connection.onMessage(message)
            } catch (e: Throwable) {
                reportException(e)
            }
        }
    }

    override fun j(device: BluetoothDevice, errorCode: Int) {
        connection.logger.logMessage("Notification Failed with reason $errorCode")
    }
}
