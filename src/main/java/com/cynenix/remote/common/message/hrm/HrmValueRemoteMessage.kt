/*
 * Declares the HRM value message, a BaseRequestMessage of type HRM_VALUE that carries one bpm
 * integer and whose buildPayload returns Unit.
 */
package com.cynenix.remote.common.message.hrm

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class HrmValueRemoteMessage(
	val bpm: Int,
) : BaseRequestMessage(
	type = RequestType.HRM_VALUE,
) {
	override fun buildPayload() = Unit
}
