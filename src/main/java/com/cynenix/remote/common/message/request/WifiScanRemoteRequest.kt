/*
 * Carries a Wi-Fi scan request holding an integer limit, typed WIFI_SCAN_REQUEST and serialised
 * through a Moshi adapter.
 */
package com.cynenix.remote.common.message.request

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

/**
 * Wi-Fi scan request.
 */
@JsonClass(generateAdapter = true)
data class WifiScanRemoteRequest(
  val limit: Int,
) : BaseRequestMessage(RequestType.WIFI_SCAN_REQUEST) {

  override fun buildPayload() {
  }
}
