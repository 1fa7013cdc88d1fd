/*
 * Holds five scan start times in a fixed-size array, all zero at first.
 */
package remote.client

/**
 * When the last five BLE scans started (milliseconds, 0 for a slot never used): Android refuses
 * a sixth scan started within 30 seconds, so discovery checks these before it starts one.
 */
class BleScanMonitor {
    val timestamps = LongArray(5)
}
