/*
 * Tracks the positions where trackers are wanted, with one PositionHolder per position.
 */
package app.state

import app.ble.callbacks.PositionHolder
import app.logging.BreadcrumbLogger
import app.strike.ImpactMode

/**
 * The positions trackers are wanted at (items), each with its holder of the tracker being set up
 * there; a position whose holder has no tracker yet is missing.
 */
class DialogState<T>(val items: List<ImpactMode>) {
    val logger = BreadcrumbLogger("TrackedPositions")

    /**
     * Builds one holder per item, in item order, once at construction; positions returns this same
     * list.
     */
    val holders: List<PositionHolder> = items.map { PositionHolder(it) }

    val positions: List<PositionHolder>
        get() = holders

    /**
     * A holder whose pending value is null counts as missing.
     */
    fun missingPositions(): List<PositionHolder> = holders.filter { it.pending == null }
}
