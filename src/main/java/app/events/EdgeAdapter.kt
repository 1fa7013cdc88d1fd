package app.events

/**
 * An event that the app posts on its event bus.
 */
interface EdgeAdapter
