/*
 * Remote request of type FORCE_CRASH_REQUEST with no constructor properties; only its inherited
 * requestId appears in JSON.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
class ForceCrashRemoteRequest : BaseRequestMessage(RequestType.FORCE_CRASH_REQUEST) {

    override fun buildPayload() {}
}
