/*
 * Handles BLE scan callbacks for three kinds of scan, chosen by the kind number, and casts target
 * to the matching owner type. Kind 0 parses raw advertising data into a service UUID string, and
 * when it matches, records new devices and hands them to the tracker discovery. Kind 1 reads
 * manufacturer data into a RemoteClientBleDiscoveryInfo for RemoteDiscovery, and other kinds pass
 * the device to HeartRateScanner. Failures stop or reset the owner's scan, and for kind 1 they may
 * turn the Bluetooth adapter off.
 */
package app.ble.callbacks

import app.heartrate.HeartRateScanner
import app.logging.BreadcrumbLogger
import remote.BleConstants
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import remote.client.RemoteClientBleDiscoveryInfo
import remote.client.RemoteDiscovery

class ScanCallbacks(
    private val kind: Int,
    private val target: Any
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        when (kind) {
            0 -> {
                // Tracker discovery scan
                val t = target as BleDiscoveryTracker
                val devices = t.devices

                val scanRecord = result.scanRecord ?: return
                val bytes = scanRecord.bytes ?: return

                // Advertising data: [length][type][length - 1 bytes of data]...
                val map = mutableMapOf<Int, String>()
                var i = 0
                while (i < bytes.size) {
                    // The length byte counts the type byte plus the data, so a structure of length
                    // 3 holds one type byte and two data bytes.
                    val length = bytes[i++].toInt() and 0xFF
                    if (length == 0) break
                    // A length larger than the bytes left means a truncated structure, so parsing
                    // stops instead of copying past the end of the array.
                    if (length > bytes.size - i) break
                    val type = bytes[i++]
                    if (type == 0.toByte()) break
                    val dataBytes = bytes.copyOfRange(i, i + length - 1)
                    i += length - 1
                    // Data bytes are reversed before hex encoding, so bytes 0x29, 0x0B become
                    // "0B29". A length of 1 gives no data and no entry, and a repeated type
                    // overwrites the earlier entry.
                    if (dataBytes.isNotEmpty()) map[type.toInt()] = dataBytes.reversed().joinToString("") { String.format("%02X", it) }
                }

                val uuidStr = when {
                    // At least 32 hex digits are split 8-4-4-4-rest, which gives the dashed
                    // 36-character form for exactly 32 digits.
                    map.containsKey(7) && map[7].toString().length >= 32 -> {
                        val uuid = map[7].toString()
                        "${uuid.substring(0, 8)}-${uuid.substring(8, 12)}-${uuid.substring(12, 16)}-${uuid.substring(16, 20)}-${uuid.substring(20, uuid.length)}"
                    }
                    // A short value such as "AABBCCDD" is joined to the Bluetooth base UUID
                    // suffix, giving "AABBCCDD-0000-1000-8000-00805f9b34fb". With neither type
                    // present, the empty string never matches.
                    map.containsKey(5) -> "${map[5]}-0000-1000-8000-00805f9b34fb"
                    else -> ""
                }

                // The comparison ignores case because the hex digits built above are upper case.
                if (uuidStr.equals("ca280069-5470-4e34-94dd-caf160200b29", ignoreCase = true)) {
                    val newDevice = result.device
                    // Each device is added and handed to discoveryFactory only once, until
                    // TrackerManager.reset clears the devices list.
                    if (!devices.contains(newDevice)) {
                        devices.add(newDevice)
                        t.logger.logMessage("New Device Found => ${newDevice.address}")
                        t.discoveryFactory(newDevice)
                    }
                }
            }
            1 -> {
                // RemoteDiscovery scan
                val t = target as RemoteDiscovery
                val rec = result.scanRecord

                val manufacturerData = rec?.manufacturerSpecificData?.get(0xFFFF)
                // Data under manufacturer id 0xFFFF is used only when it is exactly headerLength
                // bytes long; otherwise headerBytes are parsed instead.
                val rawData =
                    manufacturerData?.takeIf { it.size == BleConstants.headerLength }
                        ?: BleConstants.headerBytes

                // The first two bytes form a big-endian number: 0x12, 0x34 gives 0x1234, which is
                // 4660.
                val uuid = ((rawData[0].toInt() shl 8) and 0xFF00) + (rawData[1].toInt() and 0xFF)

                // The last placeholderLength bytes are decoded as UTF-8 text for the serial
                // number.
                val nameBytes = rawData.takeLast(BleConstants.placeholderLength).toByteArray()
                val name = String(nameBytes, Charsets.UTF_8)

                t.scanResultHandler(
                    RemoteClientBleDiscoveryInfo(
                        address = result.device.address,
                        localId = uuid,
                        serialNumber = name
                    )
                )
            }
            else -> {
                // HRM scan
                val scanner = target as HeartRateScanner
                // Any kind other than 0 or 1 passes the scanned device to zones on the heart-rate
                // scanner.
                scanner.zones(result.device)
            }
        }
    }

    /**
     * A kind 0 scan failure stops the tracker discovery: the callback leaves the scanner, which
     * keeps it after a failure, and the scanning state is false again, so a later start scans anew.
     */
    override fun onScanFailed(errorCode: Int) {
        when (kind) {
            0 -> (target as BleDiscoveryTracker).stopScan()
            1 -> {
                // RemoteDiscovery scan failed
                val t = target as RemoteDiscovery
                val bt = t.bluetooth
                t.logger.reportException(Exception("Remote scanner failed. Error code: $errorCode"))
                // scanning is cleared before scanFailedHandler runs, so the handler already sees
                // the scan as stopped.
                t.scanning = false
                t.scanFailedHandler()
                // Error code 2 is a failed scanner registration
                if (errorCode == 2 &&
                    bt.isEnabled() && t.permissions.hasAllPermissions()
                ) {
                    // enableRequested is set before the adapter is turned off, so the flag is
                    // already true when the adapter state changes.
                    bt.enableRequested = true
                    bt.getBluetoothManager().adapter?.disable()
                }
            }
            2 -> {
                // HRM scan failed
                val scanner = target as HeartRateScanner
                (scanner.logger as BreadcrumbLogger).reportException(Exception("HRM scanner failed. Error code: $errorCode"))
                scanner.onScanFailed()
            }
        }
    }
}
