package com.cynenix.remote.common.message.system

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

/**
 * A request tagged SYSTEM_INFO_REQUEST with no fields of its own. It carries only the inherited
 * requestId.
 */
@JsonClass(generateAdapter = true)
class SystemInfoRemoteRequest :
    BaseRequestMessage(RequestType.SYSTEM_INFO_REQUEST) {

    override fun buildPayload() {}
}
