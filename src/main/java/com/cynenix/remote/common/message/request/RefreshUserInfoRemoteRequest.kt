/*
 * Request carrying an optional userId, null by default, tagged REFRESH_USER_INFO_REQUEST through
 * the base class.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
public class RefreshUserInfoRemoteRequest(
  public val userId: Int? = null,
) : BaseRequestMessage(RequestType.REFRESH_USER_INFO_REQUEST) {
  override fun buildPayload() {
  }

  /**
   * Compares userId only, so instances with different requestId values are equal, and a null id
   * hashes like 0.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefreshUserInfoRemoteRequest) return false
    if (userId != other.userId) return false
    return true
  }

  public override fun hashCode(): Int = userId ?: 0

  public override fun toString(): String = "RefreshUserInfoRemoteRequest(userId=${userId})"
}
