package app.remote3

import com.cynenix.remote.common.message.RemoteMessage

/**
 * Pairs a received message with the connection it arrived on.
 */
data class Message(
    val connection: RemoteConnection,
    val message: RemoteMessage
) : FlowEvent()
