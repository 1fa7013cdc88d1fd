package app.events

import app.profile4.ComposeScreens

/**
 * Carries a ComposeScreens value as its payload and travels as an EdgeAdapter.
 */
data class TrackerGameAppEvent(
    val event: ComposeScreens
) : EdgeAdapter
