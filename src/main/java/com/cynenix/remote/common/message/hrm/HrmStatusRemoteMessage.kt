/*
 * Declares the HRM status message, a BaseRequestMessage of type HRM_STATUS that carries only a
 * connected flag and whose buildPayload returns Unit.
 */
package com.cynenix.remote.common.message.hrm

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class HrmStatusRemoteMessage(
	val connected: Boolean,
) : BaseRequestMessage(
	type = RequestType.HRM_STATUS,
) {
	override fun buildPayload() = Unit
}
