/*
 * Request message with no constructor properties, tagged NETWORK_STATUS_REQUEST through the base
 * class constructor.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
public class NetworkStatusRemoteRequest : BaseRequestMessage(RequestType.NETWORK_STATUS_REQUEST) {
  override fun buildPayload() {
  }
}
