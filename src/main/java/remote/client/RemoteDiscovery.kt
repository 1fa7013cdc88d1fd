/*
 * Runs the BLE scan that finds remote consoles, filtered on the console service UUID, and hands
 * the scanner a callback built around this object. The scanning flag and lastScanStartMillis make
 * repeated startScan calls no-ops while a scan is fresh, and force a restart once it is more than
 * ten seconds old. Start times kept in the shared BleScanMonitor let startScan report starts that
 * come too often. Both starting and stopping first require permissions and an enabled Bluetooth
 * adapter.
 */
package remote.client

import android.os.ParcelUuid
import app.ble.callbacks.ScanCallbacks
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.logging.BreadcrumbLogger
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import remote.BleConstants

internal class RemoteDiscovery(
    val bluetooth: BluetoothStateManager,
    val permissions: PermissionChecker,
    private val scanMonitor: BleScanMonitor,
    val scanResultHandler: DiscoveryHandler,
    val scanFailedHandler: () -> Unit,
) {
    val logger = BreadcrumbLogger("RemoteClientDiscoveryBle")
    /**
     * Set before the scanner is called and cleared on a failed restart or on stop; while it is
     * true, startScan never begins a fresh scan.
     */
    var scanning = false
    private val scanner = BluetoothLeScannerCompat.getScanner()
    /**
     * Wall-clock time of the last start, measured against the ten-second force-restart limit.
     */
    private var lastScanStartMillis: Long = 0

    /**
     * Converted through its string form into the ParcelUuid that ScanFilter requires.
     */
    private val uuid = ParcelUuid.fromString(BleConstants.serviceUuid.toString())

    private val scanFilters = listOf(
        ScanFilter.Builder().setServiceUuid(uuid).build(),
    )
    private val scanSettings = ScanSettings.Builder()
        .setScanMode(2)
        .setCallbackType(1)
        .setReportDelay(0L)
        .setMatchMode(1)
        .setNumOfMatches(3)
        .setLegacy(false)
        .setPhy(255)
        .setUseHardwareFilteringIfSupported(true)
        .setUseHardwareBatchingIfSupported(false)
        .setUseHardwareCallbackTypesIfSupported(true)
        .setMatchOptions(10_000L, 10_000L)
        .build()

    private val scanCallback = ScanCallbacks(1, this)

    /**
     * Permissions are checked first, then both Bluetooth state calls. Any failed check makes
     * startScan and stopScan silent no-ops.
     */
    private fun isReady(): Boolean {
        if (!permissions.hasAllPermissions()) return false
        if (bluetooth.isTurnedOff()) return false
        if (!bluetooth.isEnabled()) return false
        return true
    }

    fun startScan() {
        // Example: a scan started at 0 ms and called again at 12 000 ms has timeDelta 12 000,
        // which is over 10 000, so it is stopped, restarted and its clock reset. A call at 5 000
        // ms just returns.
        if (scanning) {
            val timeDelta = System.currentTimeMillis() - lastScanStartMillis

            if (timeDelta > 10_000) {
                logger.reportException(IllegalStateException("Force restarting scanner"))
                try {
                    scanner.stopScan(scanCallback)
                    scanner.startScan(scanFilters, scanSettings, scanCallback)
                    scanning = true
                    lastScanStartMillis = System.currentTimeMillis()
                } catch (e: Exception) {
                    logger.reportException(e)
                    // A failed restart clears scanning, so the next startScan takes the normal
                    // start path.
                    scanning = false
                }
            }

            return
        }
        if (!isReady()) return
        // The oldest of five shared start times is compared with now. If even the oldest is under
        // 30 s old, five starts fell within 30 s. That is reported, no slot is overwritten, and
        // the scan still starts. Example: slots 0, 40 000, 41 000, 42 000 and 43 000 at now 45 000
        // give oldest 0, which is old enough, so slot 0 becomes 45 000.
        scanMonitor.run {
            val scanIndex = (0 until 5).minBy(timestamps::get)
            val scanTimestamp = timestamps[scanIndex]
            val now = System.currentTimeMillis()
            if (now - scanTimestamp < 30000) {
                logger.reportException(IllegalStateException("BLE is scanning too frequently"))
            } else {
                timestamps[scanIndex] = now
            }
        }

        // Set before the scanner call so that the stopScan in the catch gets past its first check.
        scanning = true
        try {
            scanner.startScan(scanFilters, scanSettings, scanCallback)
        } catch (e: Exception) {
            logger.logMessage("Start remote discovery exception: " + e.message)

            stopScan()
        }
        lastScanStartMillis = System.currentTimeMillis()
    }

    fun stopScan() {
        if (!scanning) {
            return
        }
        if (!isReady()) {
            return
        }
        try {
            scanner.stopScan(scanCallback)
        } catch (e: Exception) {
            logger.logMessage("Stopr remote discovery exception: " + e.message)
        }
        scanning = false
    }
}
