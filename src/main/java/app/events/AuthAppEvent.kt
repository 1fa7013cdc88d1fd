package app.events

/**
 * Carries a MainTab value as its payload and travels as an EdgeAdapter.
 */
data class AuthAppEvent(
    val event: MainTab
) : EdgeAdapter
