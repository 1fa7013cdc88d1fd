/*
 * Request to start a punch challenge, tagged START_PUNCH_CHALLENGE_REQUEST through the base class.
 * userName is required. When omitted from the constructor call, opponentName defaults to null,
 * minOutput to 0.4 and durationSeconds to 60, though each may still be passed explicitly as null.
 * equals, hashCode and toString cover these four values only, not requestId.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
public class StartPunchChallengeRemoteRequest(
  public val userName: String,
  public val opponentName: String? = null,
  public val minOutput: Float? = 0.4f,
  public val durationSeconds: Int? = 60,
) : BaseRequestMessage(RequestType.START_PUNCH_CHALLENGE_REQUEST) {
  override fun buildPayload() {
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartPunchChallengeRemoteRequest) return false
    if (userName != other.userName) return false
    if (opponentName != other.opponentName) return false
    if (minOutput != other.minOutput) return false
    if (durationSeconds != other.durationSeconds) return false
    return true
  }

  public override fun hashCode(): Int {
      var result = userName.hashCode()
      result = result * 31 + (opponentName?.hashCode() ?: 0)
      result = result * 31 + (minOutput?.hashCode() ?: 0)
      // Each step multiplies the running result by 31 before adding, and nulls contribute 0, so a
      // null duration and a duration of 0 hash alike.
      result = result * 31 + (durationSeconds ?: 0)
      return result }

  public override fun toString(): String = buildString {
      append("StartPunchChallengeRemoteRequest(").append("userName=")
      append(userName).append(", ").append("opponentName=").append(opponentName).append(", ").append("minOutput=")
      append(minOutput).append(", ").append("durationSeconds=").append(durationSeconds).append(')') }
}
