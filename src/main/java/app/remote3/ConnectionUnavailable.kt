package app.remote3

/**
 * Emitted on the client's incoming messages when a request could not be sent: no transport is
 * connected, or the connected one refused it.
 */
object ConnectionUnavailable : FlowEvent()
