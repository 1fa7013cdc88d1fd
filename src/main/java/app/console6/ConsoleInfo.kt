/*
 * Plain value holder for console versions, serial number, display and LED flags, and MAC
 * addresses.
 */
package app.console6

data class ConsoleInfo(
    val appVersion: String,
    val systemVersion: String,
    val serialNumber: String,
    val isDebugOverlayVisible: Boolean,
    val isLedEnabled: Boolean,
    val isOverscan: Boolean,
    val consoleBTMacAddress: String,
    val consoleWiFiMacAddress: String
)
