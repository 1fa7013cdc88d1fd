/*
 * A request tagged APP_STATE that reports whether the app is in the foreground. buildPayload adds
 * nothing.
 */
package com.cynenix.remote.common.message.system

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class AppStateRemoteRequest(
    val isInForeground: Boolean
) : BaseRequestMessage(RequestType.APP_STATE) {
    override fun buildPayload() {}
}
