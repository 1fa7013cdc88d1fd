/*
 * Wraps a NotificationEvent so it can travel as an EdgeAdapter.
 */
package app.events

data class NotificationAppEvent(
    val event: NotificationEvent
) : EdgeAdapter
