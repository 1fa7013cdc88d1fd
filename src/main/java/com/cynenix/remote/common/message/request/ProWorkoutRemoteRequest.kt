/*
 * Request carrying a RequestCommand and an optional integer id, tagged PRO_WORKOUT_REQUEST through
 * the base class. id defaults to null when omitted. Equality, hashing and toString use only these
 * two values.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import remote.message.RequestCommand
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
public class ProWorkoutRemoteRequest(
  public val command: RequestCommand,
  public val id: Int? = null,
) : BaseRequestMessage(RequestType.PRO_WORKOUT_REQUEST) {
  override fun buildPayload() {
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProWorkoutRemoteRequest) return false
    if (command !== other.command) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
      var result = command.hashCode()
      // A null id adds 0, so it hashes like an id of 0, though equals still tells the two apart.
      result = result * 31 + (id ?: 0)
      return result }

  public override fun toString(): String = "ProWorkoutRemoteRequest(command=${command}, id=${id})"
}
