/*
 * Holds one tracker's id along with its connection, dock, battery-low and dock-position state.
 */
package app.workout2

data class RemoteTracker(
    val id: String,
    val isConnected: Boolean,
    val isDocked: Boolean,
    val isBatteryLow: Boolean,
    val dockPosition: Int
)
