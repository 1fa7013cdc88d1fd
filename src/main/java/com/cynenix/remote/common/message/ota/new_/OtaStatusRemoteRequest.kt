/*
 * Asks for OTA status under OTA_STATUS_REQUEST; it has no fields and builds an empty payload.
 */
package com.cynenix.remote.common.message.ota.new_

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
class OtaStatusRemoteRequest(

) : BaseRequestMessage(
    type = RequestType.OTA_STATUS_REQUEST
) {
    override fun buildPayload() {

    }
}
