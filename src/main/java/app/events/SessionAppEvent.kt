package app.events

/**
 * Carries a SessionEvent value as its payload and travels as an EdgeAdapter.
 */
data class SessionAppEvent(
    val event: SessionEvent
) : EdgeAdapter
