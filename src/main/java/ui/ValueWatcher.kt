/*
 * Pairs a callback with a slot for the last value; execute never reads or updates that slot
 * itself.
 */
package ui

/**
 * Runs [action] each time a watched value changes: the collector that feeds it keeps the last
 * value in [lastValue] and calls [execute] only when a new value differs from it.
 */
class ValueWatcher(private val action: () -> Unit) {
    var lastValue: Any? = null

    fun execute() = action()
}
