/*
 * Describes a notification: buttonText may be null, but a buttonAction is always required.
 */
package app.events

data class NotificationEvent(
    val title: String,
    val message: String,
    val buttonText: String?,
    val buttonAction: () -> Unit
)
