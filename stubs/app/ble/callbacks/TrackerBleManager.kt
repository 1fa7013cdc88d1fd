// Stand-in: one punch tracker's Bluetooth LE connection. The trackers and the radio cannot be had
// here, so it never connects: it keeps the tracker's address, position, mode and connection state
// as the app sets them and logs what it would do.
package app.ble.callbacks

import app.ble.BleConnectionState
import app.logging.BreadcrumbLogger
import app.status.TrackerMode
import app.strike.ImpactMode

class TrackerBleManager(
    val deviceAddress: String,
    val eventCallback: (TrackerBleManager, Any) -> Unit
) : TrackerController {

    /** The tracker's name, serial number and firmware version as it reports them. */
    data class DeviceInfo(val deviceName: String?, val serialNumber: String?, val firmwareVersion: String? = null)

    private val logger = BreadcrumbLogger("TrackerBle")

    @JvmField
    var connectionState = BleConnectionState.DISCONNECTED

    @JvmField
    var mode = TrackerMode.CONNECTION

    var deviceType = ImpactMode.UNKNOWN
    var deviceState: Any? = null
    /** The battery level as a fraction, as the battery notification sets it; null until reported. */
    var battery: Float? = null
    var characteristicSet: DeviceInfo? = null

    /** The battery level as a fraction, null until the tracker reports it. */
    val threshold: Number?
        get() = battery

    fun log(message: String) {
        logger.logMessage("$deviceAddress - $message")
    }

    fun setMode(mode: TrackerMode) {
        log("mode: $mode")
        this.mode = mode
    }

    fun reconnect() {
        log("reconnect")
    }
}
