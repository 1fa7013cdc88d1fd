package app.trackers

import app.workout2.ConsoleIcons
import model.Status
import model.TrackerState

/**
 * The icons of one status-bar slot: a slot without a tracker (null) shows all three off; a
 * low-battery tracker still counts as connected, and a docked one is not active.
 */
fun toSlotState(state: TrackerState?): ConsoleIcons = ConsoleIcons(
    connected = state != null && state.status != Status.DISCONNECTED,
    active = state != null && state.status != Status.DISCONNECTED && !state.flag,
    lowBattery = state != null && state.status == Status.LOW_BATTERY,
)
