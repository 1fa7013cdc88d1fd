/*
 * Request message with no constructor properties, tagged RESET_SETTINGS_REQUEST through the base
 * class constructor.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
public class ResetSettingsRemoteRequest : BaseRequestMessage(RequestType.RESET_SETTINGS_REQUEST) {
  override fun buildPayload() {
  }
}
