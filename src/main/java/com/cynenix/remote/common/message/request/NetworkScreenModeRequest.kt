/*
 * Requests a NetworkScreenMode change, with equality and hash taken from mode alone. Every
 * instance also lists Screen.NETWORK_SETUP in modes.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.Screen
import remote.message.BaseRequestMessage
import message.NetworkScreenMode

@JsonClass(
    generateAdapter = true
)
class NetworkScreenModeRequest(
    val mode: NetworkScreenMode,
) : BaseRequestMessage(RequestType.NETWORK_SCREEN_MODE) {
    /**
     * The same for every instance; it is not compared in equals and not written by the JSON
     * adapter.
     */
    val modes: List<Screen> = listOf(Screen.NETWORK_SETUP)

    override fun buildPayload() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkScreenModeRequest) return false
        return mode == other.mode
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "NetworkScreenModeRequest(mode=$mode)"
    }
}
