/*
 * Describes a device by name, id and an optional foreground flag for an identify request. It
 * rejects blank strings before sending and defines equality over those three fields.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

/**
 * Device identification request message
 * Represents a request to identify a device
 */
@JsonClass(generateAdapter = true)
class IdentifyRemoteRequest(
    val deviceName: String,
    val deviceId: String,
    val isInForeground: Boolean?
) : BaseRequestMessage(RequestType.IDENTIFY) {

    /**
     * Blank means empty or whitespace only, so "  " fails. deviceName is checked first, so its
     * message is the one reported when both are blank.
     */
    override fun buildPayload() {
        require(deviceName.isNotBlank()) { "Device name cannot be blank" }
        require(deviceId.isNotBlank()) { "Device ID cannot be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifyRemoteRequest) return false
        return deviceName == other.deviceName &&
               deviceId == other.deviceId &&
               isInForeground == other.isInForeground
    }

    override fun hashCode(): Int {
        var result = deviceName.hashCode()
        result = 31 * result + deviceId.hashCode()
        // A null flag contributes 0 to the hash; equals still treats null as different from false.
        result = 31 * result + (isInForeground?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdentifyRemoteRequest(deviceName=$deviceName, deviceId=$deviceId, isInForeground=$isInForeground)"
    }
}
