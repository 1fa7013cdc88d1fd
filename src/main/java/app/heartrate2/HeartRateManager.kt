/*
 * Manages a BLE connection to a heart-rate sensor and reports it through five DeviceEventHandler
 * callbacks. Because it registers itself as its own connection observer, connecting, connected,
 * failed and disconnected events are logged with the device address and then sent to the matching
 * handler. Disconnecting and ready events are only logged. Service checks and invalidation are
 * delegated to a TrackerInitTask, and initialize subscribes heartRateCallback, which calls
 * onHeartRate with each parsed reading.
 */
package app.heartrate2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.ble.callbacks.TrackerInitTask
import app.logging.BreadcrumbLogger
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.ConnectionObserver
import java.util.UUID

class HeartRateManager(
    context: Context,
    val onConnecting: DeviceEventHandler,
    val onDisconnected: DeviceEventHandler,
    val onConnectFailed: DeviceEventHandler,
    val onConnected: DeviceEventHandler,
    val onHeartRate: DeviceEventHandler
) : BleManager(context), ConnectionObserver {
    /**
     * Starts null and is not assigned anywhere in this class. initialize hands it as it stands to
     * the notification calls.
     */
    var heartRateCharacteristic: BluetoothGattCharacteristic? = null
    val logger = BreadcrumbLogger("HrmBle")
    val heartRateCallback = HeartRateCallback(this)

    companion object {
        // 0x180D and 0x2A37 on the Bluetooth base UUID are the standard Heart Rate service and
        // Heart Rate Measurement characteristic.
        val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_MEASUREMENT_UUID = UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
    }

    fun logDeviceEvent(device: BluetoothDevice, s: String) {
        logger.logMessage(
            "${device.address} - $s"
        )
    }

    init {
        setConnectionObserver(this)
    }

    /**
     * Initializers and init run in declaration order, so initTask is built after the observer is
     * registered.
     */
    private val initTask = TrackerInitTask(this, 2)

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean = initTask.isRequiredServiceSupported(gatt)

    /** Heart rate measurements arrive as notifications, each parsed by heartRateCallback. */
    override fun initialize() {
        setNotificationCallback(heartRateCharacteristic).with(heartRateCallback)
        enableNotifications(heartRateCharacteristic).enqueue()
    }

    override fun onServicesInvalidated() = initTask.onServicesInvalidated()

    override fun onDeviceReady(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device ready")

    }

    override fun onDeviceDisconnected(device: BluetoothDevice, i: Int) {
        logDeviceEvent(device, "HRM device disconnected")
        onDisconnected(device)
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, i: Int) {
        logDeviceEvent(device, "HRM device failed to connect")
        onConnectFailed(device)
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device connecting...")
        onConnecting(device)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device disconnecting...")
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device connected.")
        onConnected(device)
    }

}
