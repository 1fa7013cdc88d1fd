/*
 * Pairs a received RemoteMessage with the channel it came on.
 */
package app.remote3

import com.cynenix.remote.common.message.RemoteMessage

data class DeviceMessage(
    val connection: RemoteChannel,
    val message: RemoteMessage
) : FlowEvent()
