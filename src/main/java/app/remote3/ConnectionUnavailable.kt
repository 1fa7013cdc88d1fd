package app.remote3

/**
 * Emitted on the client's incoming messages when a request could not be sent: no transport is
 * connected, or the connected one refused it. It is a FlowEvent as every message on that stream is: the
 * console service's collectors read each one as such.
 */
object ConnectionUnavailable : FlowEvent()
