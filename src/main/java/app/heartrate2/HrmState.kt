/*
 * A sealed class, so a when over it can be exhaustive. Only Connecting and Connected carry data:
 * the device address and, once connected, the device name.
 */
package app.heartrate2

/**
 * Where the heart rate monitor stands: ready before anything happened, searching while a scan
 * runs, connecting to or connected with one monitor, disconnected, idle while Bluetooth is off, or
 * failed.
 */
sealed class HrmState {
    object Ready : HrmState()
    object Searching : HrmState()
    data class Connecting(val address: String) : HrmState()
    data class Connected(val address: String, val name: String) : HrmState()
    object Disconnected : HrmState()
    object Idle : HrmState()
    object Error : HrmState()
}
