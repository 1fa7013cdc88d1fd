/*
 * Pairs one ImpactMode position with the TrackerController pending for it.
 */
package app.ble.callbacks

import app.strike.ImpactMode

class PositionHolder(
    val pos: ImpactMode
) {
    var pending: TrackerController? = null
}
