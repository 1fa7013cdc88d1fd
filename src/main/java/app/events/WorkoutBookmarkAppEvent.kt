package app.events

import events.BookmarkDetails

/**
 * Carries a BookmarkDetails value as its payload and travels as an EdgeAdapter.
 */
data class WorkoutBookmarkAppEvent(
    val event: BookmarkDetails
) : EdgeAdapter
