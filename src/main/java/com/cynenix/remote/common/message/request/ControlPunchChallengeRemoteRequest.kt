/*
 * Wraps a single PunchChallengeCommand as a control request; equality depends on the command
 * alone.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage
import message.PunchChallengeCommand

/**
 * Control punch challenge request message
 * Represents a request to control a punch challenge
 */
@JsonClass(generateAdapter = true)
class ControlPunchChallengeRemoteRequest(
    val command: PunchChallengeCommand
) : BaseRequestMessage(RequestType.CONTROL_PUNCH_CHALLENGE_REQUEST) {

    /**
     * Performs no validation, so any command passes.
     */
    override fun buildPayload() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlPunchChallengeRemoteRequest) return false
        return command == other.command
    }

    /**
     * Consistent with equals, which compares only command; requestId plays no part in either.
     */
    override fun hashCode(): Int {
        return command.hashCode()
    }

    override fun toString(): String {
        return "ControlPunchChallengeRemoteRequest(command=$command)"
    }
}
