/*
 * Wraps a DeeplinkEvent so it can travel as an EdgeAdapter.
 */
package app.events

data class DeeplinkAppEvent(
    val event: DeeplinkEvent
) : EdgeAdapter
