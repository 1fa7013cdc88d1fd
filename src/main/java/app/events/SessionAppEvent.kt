package app.events

import app.ui.helpers.ComposeHelpers

/**
 * Carries a ComposeHelpers value as its payload and travels as an EdgeAdapter.
 */
data class SessionAppEvent(
    val event: ComposeHelpers
) : EdgeAdapter
