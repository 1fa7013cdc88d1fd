/*
 * Holds a deep link URI as a plain String; nothing here parses it.
 */
package app.events

data class DeeplinkEvent(
    val uri: String
)
