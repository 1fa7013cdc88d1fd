/*
 * Holds the live workout's trackers as a StateFlow that starts empty, with each Device recording
 * its address, connection and sync flags. ConnectionManager names the console's remote client.
 */
package app.devices

import kotlinx.coroutines.flow.MutableStateFlow

/** The console connection that the live workout opens and closes: the console's remote client. */
typealias ConnectionManager = app.remote3.RemoteClient

/** A tracker the workout used: connected or not, and whether its strikes were synced. */
data class Device(val address: String, val isConnected: Boolean, val isSynced: Boolean)

/** The trackers of the live workout (the workout's end asks for a device sync while a connected one is not synced). */
class DeviceManager {
    val devices = MutableStateFlow<List<Device>>(emptyList())
}
