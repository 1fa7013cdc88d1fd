/*
 * Carries the system OTA reboot request type with no fields of its own and builds an empty
 * payload.
 */
package com.cynenix.remote.common.message.ota

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
class SystemOtaRebootRemoteRequest(

) : BaseRequestMessage(
    type = RequestType.SYSTEM_OTA_REBOOT_REQUEST
) {
    override fun buildPayload() {

    }
}
