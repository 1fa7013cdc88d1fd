/*
 * Lets a notification action either dispatch a value through a handler or run a refresh. Both
 * classes forward straight to the lambdas they are built with.
 */
package app.notify

/**
 * Written new from RefreshAction, its one caller: index 0 dispatches null through [dispatcher], any other index
 * asks for a [refresh], which runs the refresh it is given.
 */
class NotificationController(@JvmField val dispatcher: NotificationDispatcher, private val onRefresh: () -> Unit) {
    /**
     * Runs the lambda handed to the constructor each time it is called.
     */
    fun refresh() = onRefresh()
}

/** Hands each dispatched notification (null clears it) to its handler. */
class NotificationDispatcher(private val handler: (Any?) -> Unit) {
    /**
     * Passes the value, null included, to the handler unchanged.
     */
    fun dispatch(notification: Any?) = handler(notification)
}
