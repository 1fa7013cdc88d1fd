/*
 * Carries a user id, an optional token and a platform for an authentication request. It checks the
 * id before sending and defines equality over those three fields.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage
import message.Platform

/**
 * User authentication request message
 * Represents a request to authenticate a user with the remote service
 */
@JsonClass(generateAdapter = true)
class AuthenticateRemoteRequest(
    val userId: Int,
    val token: String? = null,
    val platform: Platform? = Platform.ANDROID
) : BaseRequestMessage(RequestType.AUTHENTICATE) {

    /**
     * Rejects a negative id with IllegalArgumentException; zero passes.
     */
    override fun buildPayload() {
        require(userId >= 0) { "User ID cannot be negative" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticateRemoteRequest) return false
        return userId == other.userId &&
               token == other.token &&
               platform == other.platform
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints at most the first ten token characters followed by "...". A null token prints as
        // null, and platform is left out.
        val maskedToken = token?.take(10)?.let { "$it..." }
        return "Authenticate(userId=$userId, token=$maskedToken)"
    }
}
