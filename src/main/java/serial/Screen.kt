/*
 * Declares a single refresh method with no arguments or result, and implementers decide what it
 * redraws.
 */
package serial

/** Written new (named only by app.flows.FlowSinkEmitter): a screen that each collected emission refreshes. */
interface Screen {
    fun refresh()
}
