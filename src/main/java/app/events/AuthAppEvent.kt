package app.events

import app.ui.onboarding.DateUtils

/**
 * Carries a DateUtils value as its payload and travels as an EdgeAdapter.
 */
data class AuthAppEvent(
    val event: DateUtils
) : EdgeAdapter
