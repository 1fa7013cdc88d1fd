package app.events

import app.ui.onboarding.GoogleFitEvent

/**
 * Wraps a GoogleFitEvent so it can travel as an EdgeAdapter.
 */
data class GoogleFitAppEvent(
    val event: GoogleFitEvent
) : EdgeAdapter
