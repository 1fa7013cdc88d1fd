/*
 * Maps one tracker's status to the three icon flags of a status-bar slot, and declares the source
 * that exposes four observable slots and the share of the bar they fill.
 */
package app.trackers

import app.workout2.ConsoleIcons
import model.Status
import model.TrackerState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The icons of one status-bar slot: a slot without a tracker (null) shows all three off; a
 * low-battery tracker still counts as connected, and a docked one is not active.
 */
fun toSlotState(state: TrackerState?): ConsoleIcons = ConsoleIcons(
    connected = state != null && state.status != Status.DISCONNECTED,
    active = state != null && state.status != Status.DISCONNECTED && !state.flag,
    lowBattery = state != null && state.status == Status.LOW_BATTERY,
)

/** The status bar's four tracker slots, observable, and the fraction of the bar they fill. */
interface TrackerSlotSource {
    // The star projection lets readers take values but blocks assigning them through this type
    // without a cast.
    val slot0Device: MutableStateFlow<*>
    val slot1Device: MutableStateFlow<*>
    val slot2Device: MutableStateFlow<*>
    val fraction: Float
    val slot3Device: MutableStateFlow<*>
}
