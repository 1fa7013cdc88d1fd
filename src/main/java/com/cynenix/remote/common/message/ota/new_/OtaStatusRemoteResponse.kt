/*
 * Answers an OTA status request: isAvailable is required, while version, operation, status and
 * percent default to null, VERSION_CHECK, COMPLETE and 100.
 */
package com.cynenix.remote.common.message.ota.new_

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remotestate.Operation
import remotestate.Status
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class OtaStatusRemoteResponse(
    val isAvailable: Boolean,
    val version: String? = null,
    val operation: Operation = Operation.VERSION_CHECK,
    val status: Status = Status.COMPLETE,
    val percent: Int = 100
) : BaseRequestMessage(
    type = RequestType.OTA_STATUS_RESPONSE
) {
    override fun buildPayload() {

    }
}
