/*
 * Declares a request of type SETUP_EXIT with no fields or checks of its own, tagged with the
 * NETWORK_SETUP screen in modes.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.Screen
import remote.message.BaseRequestMessage

@JsonClass(
    generateAdapter = true
)
class NetworkSetupExitRemoteRequest : BaseRequestMessage(RequestType.SETUP_EXIT) {
    val modes: List<Screen> = listOf(Screen.NETWORK_SETUP)

    override fun buildPayload() {}
}
