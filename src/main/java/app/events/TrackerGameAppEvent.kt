package app.events

import events.TrackerGameEvent

/**
 * Carries a TrackerGameEvent as its payload and travels as an EdgeAdapter.
 */
data class TrackerGameAppEvent(
    val event: TrackerGameEvent
) : EdgeAdapter
