package app.status

import app.strike.ImpactMode
import app.strike.Strike

// What a tracker's notifications report to its connection's event callback (app.ble.callbacks.StrikeNotificationCallback).

/** The battery level in percent, as the tracker sends it. */
data class BatteryEvent(val level: Byte)

/** The tracker's status flags. */
data class DeviceStatusEvent(val status: StatusFlags)

/** The body position the tracker is set to. */
data class ModeEvent(val mode: ImpactMode)

/** A strike the tracker counted. */
data class StrikeEvent(val strike: Strike)
