package app.remote3

/**
 * An event on the remote client's stream: a message from the console or a connection event.
 */
abstract class FlowEvent
