/*
 * Converts a request to revoke a partner-workout invite to and from JSON. fromJson requires
 * workoutId and invitedUserId, accepts an optional requestId, and skips any other key. toJson
 * writes workoutId, invitedUserId and requestId in that order. The int and String delegates come
 * once from the given Moshi.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FenroTraRevokeInviteRRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FenroTraRevokeInviteRR>() {
  /**
   * selectName maps each name to its index here, so 2 means requestId in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "invitedUserId",
      "requestId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): FenroTraRevokeInviteRR {
    var workoutId: Int? = null
    var invitedUserId: Int? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
            "workoutId", reader)

        1 -> invitedUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitedUserId",
            "invitedUserId", reader)

        // When requestId is present, it must be a non-null string.
        2 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"workoutId":3} fails here on invitedUserId after the object has been fully
    // consumed.
    return FenroTraRevokeInviteRR(
        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
        invitedUserId = invitedUserId ?: throw Util.missingProperty("invitedUserId", "invitedUserId",
            reader)
    ).apply {
      // requestId is not a constructor parameter. If it is absent, the object keeps the value it
      // was built with.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FenroTraRevokeInviteRR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("invitedUserId")
    intAdapter.toJson(writer, value_.invitedUserId)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"FenroTraRevokeInviteRR"})"
}
