/*
 * Forwards to the cell's updateState with the arguments reordered to its order: expected first,
 * then the new flag.
 */
package state

import flow.StateCell

/**
 * Written new, from the music settings' event collector (PlaybackEventCollector): sets a flag cell, as the cell's own
 * updateState does (a null expected sets it outright).
 */
object StateUpdates {
    @JvmStatic
    fun setFlag(flag: Boolean, cell: StateCell<Boolean>, expected: Any?) {
        cell.updateState(expected, flag)
    }
}
