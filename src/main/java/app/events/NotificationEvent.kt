package app.events

import app.session3.DeferredAction

/**
 * buttonText may be null, yet buttonAction must always be supplied.
 */
data class NotificationEvent(
    val title: String,
    val message: String,
    val buttonText: String?,
    val buttonAction: DeferredAction
)
