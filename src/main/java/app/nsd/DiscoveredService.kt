/*
 * Holds a console found by discovery.
 */
package app.nsd

/**
 * A console that discovery found (over BLE or the LAN), as the consoles list shows it. Both
 * transports know a console only by its serial number, which is also its name (as the BLE
 * discovery names it).
 */
data class DiscoveredService(val name: String, val serialNumber: String) {
    /**
     * Builds an entry whose name and serial number are the same string.
     */
    constructor(serialNumber: String) : this(serialNumber, serialNumber)
}
