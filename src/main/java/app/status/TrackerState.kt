package app.status

import app.strike.ImpactMode

/**
 * State of a single tracker.
 */
data class TrackerState(
    val pos: ImpactMode,
    val isConnected: Boolean = false,
    val isCharging: Boolean = false,
    val batteryLevel: Float? = null,
)
