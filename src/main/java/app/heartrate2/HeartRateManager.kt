package app.heartrate2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.ble.callbacks.TrackerInitTask
import app.logging.BreadcrumbLogger
import java.util.UUID

/**
 * Bluetooth heart rate monitor connection; each lifecycle event is logged and then passed to the
 * matching handler.
 */
class HeartRateManager(
    context: Context,
    val onConnecting: DeviceEventHandler,
    val onDisconnected: DeviceEventHandler,
    val onConnectFailed: DeviceEventHandler,
    val onConnected: DeviceEventHandler,
    val onHeartRate: DeviceEventHandler
) : no.nordicsemi.android.ble.b_2(context), h20.b_2 {
    var heartRateCharacteristic: BluetoothGattCharacteristic? = null
    val logger = BreadcrumbLogger("HrmBle")
    val heartRateCallback = HeartRateCallback(this)

    companion object {
        // Standard Bluetooth SIG Heart Rate service UUID; the measurement UUID below is its
        // notifying characteristic.
        val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb")
        val HEART_RATE_MEASUREMENT_UUID = UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
    }

    fun logDeviceEvent(device: BluetoothDevice, s: String) {
        logger.logMessage(
            "${device.address} - $s"
        )
    }

    init {
        // Registers this manager as its own event listener, so the overrides below receive
        // connection callbacks.
        t = this
    }

    /**
     * Initialisation is delegated to TrackerInitTask with argument 2.
     */
    override fun n(): no.nordicsemi.android.ble.a_2 = TrackerInitTask(this, 2)

    /**
     * Readiness is only logged; no handler is notified.
     */
    override fun b(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device ready")

    }

    override fun d(device: BluetoothDevice, i: Int) {
        logDeviceEvent(device, "HRM device disconnected")
        onDisconnected(device)
    }

    override fun e(device: BluetoothDevice, i: Int) {
        logDeviceEvent(device, "HRM device failed to connect")
        onConnectFailed(device)
    }

    override fun f(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device connecting...")
        onConnecting(device)
    }

    /**
     * Disconnecting is only logged; listeners hear about it once the disconnect completes.
     */
    override fun g(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device disconnecting...")
    }

    override fun i(device: BluetoothDevice) {
        logDeviceEvent(device, "HRM device connected.")
        onConnected(device)
    }

}
