package app.events

/**
 * An event about workout sessions (a slot, its upload, a deletion); SessionAppEvent carries it on
 * the event bus.
 */
abstract class SessionEvent
