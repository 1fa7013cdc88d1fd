package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

/**
 * Sent to set up a Wi-Fi connection with the given network information
 *
 * @property ssid Wi-Fi network SSID (name)
 * @property password (optional) Wi-Fi network password
 */
@JsonClass(generateAdapter = true)
data class WifiSetupRemoteRequest(
  val ssid: String,
  val password: String? = null,
) : BaseRequestMessage(RequestType.WIFI_SETUP_REQUEST) {

  override fun buildPayload() {
    // A blank or whitespace-only SSID throws IllegalArgumentException here, not when the object is
    // created or parsed.
    require(ssid.isNotBlank()) { "Network SSID cannot be blank" }
  }

  /**
   * Leaves out the password, so printing or logging this object does not show it.
   */
  override fun toString(): String = "WifiSetupRequest(ssid='$ssid')"
}
