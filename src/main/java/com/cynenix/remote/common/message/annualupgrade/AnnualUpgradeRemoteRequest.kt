/*
 * Declares the annual-upgrade request, a BaseRequestMessage of type ANNUAL_UPGRADE that holds one
 * Command and whose buildPayload only returns Unit.
 */
package com.cynenix.remote.common.message.annualupgrade

import app.command.Command
import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class AnnualUpgradeRemoteRequest(
	val command: Command,
) : BaseRequestMessage(
	type = RequestType.ANNUAL_UPGRADE,
) {
	override fun buildPayload() = Unit
}
