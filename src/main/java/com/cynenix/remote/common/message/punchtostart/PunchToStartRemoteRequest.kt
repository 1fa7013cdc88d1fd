/*
 * A punch-to-start request carrying one required command, sent as
 * RequestType.PUNCH_TO_START_REQUEST, tied to Screen.PUNCH_TO_START and with an empty payload.
 */
package com.cynenix.remote.common.message.punchtostart

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import punch.PunchToStartCommand
import remote.Screen
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class PunchToStartRemoteRequest(
    val command: PunchToStartCommand,
): BaseRequestMessage(RequestType.PUNCH_TO_START_REQUEST) {
    override val messageTypes = listOf(Screen.PUNCH_TO_START)
    override fun buildPayload() = Unit
}
