/*
 * One process-wide mutable slot; it starts null until assigned.
 */
package core

/** Holds the current handler that logging.Logs needs set before it writes a message. */
object RefreshHandler {
    @JvmField
    var current: Any? = null
}
