/*
 * Holds what a BLE scan for heart rate monitors needs: a service filter, low-latency settings, and
 * a ScanCallbacks that reports back to this object. Devices that are found pass through zones to
 * onDeviceFound. A failure passes through onScanFailed to the constructor's callback. stop() ends
 * the scan on the shared scanner.
 */
package app.heartrate

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import app.ble.callbacks.ScanCallbacks
import app.heartrate2.HeartRateManager
import app.logging.BreadcrumbLogger
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Scans for heart rate monitors (devices offering the Heart Rate service): each one found goes to
 * onDeviceFound, a failed scan to onScanFailed.
 */
class HeartRateScanner(
    private val onDeviceFound: (Any?) -> Unit,
    private val onScanFailed: () -> Any?
) {
    @JvmField
    val logger = BreadcrumbLogger("HrmScanner")
    @JvmField
    val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * Only devices advertising HeartRateManager's Heart Rate service UUID match this filter, so
     * other BLE devices are not reported.
     */
    @JvmField
    val devices = listOf(
        ScanFilter.Builder().setServiceUuid(ParcelUuid(HeartRateManager.HEART_RATE_SERVICE_UUID)).build()
    )
    /**
     * Low-latency mode scans most often, which finds a monitor quickly at a higher battery cost.
     */
    @JvmField
    val options: ScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
    /**
     * stopScan must be handed this same callbacks object, because Android matches a running scan
     * by its callback.
     */
    @JvmField
    val callbacks = ScanCallbacks(2, this)

    /** A monitor seen by the scan. */
    fun zones(device: BluetoothDevice) {
        onDeviceFound(device)
    }

    fun onScanFailed() {
        // The bare name here refers to the constructor's lambda property, not to this method, so
        // the call does not recurse.
        onScanFailed.invoke()
    }

    fun stop() {
        // Any exception from stopScan is reported through the logger and is not rethrown.
        try {
            scanner.stopScan(callbacks)
        } catch (e: Exception) {
            logger.reportException(e)
        }
    }
}
