/*
 * Converts the invite-revoked notification to and from a JSON object. fromJson collects workoutId
 * and hostUserId in any order, ignores unknown keys, and requires both before building the object.
 * toJson writes the same two keys, workoutId first. One int delegate from the given Moshi serves
 * both fields in both directions.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Handles FenroTraInviteRevokedRM, which has only two integer fields and no requestId.
 */
public class FenroTraInviteRevokedRMJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FenroTraInviteRevokedRM>() {
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "hostUserId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  public override fun fromJson(reader: JsonReader): FenroTraInviteRevokedRM {
    var workoutId: Int? = null
    var hostUserId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null is rejected at once rather than
      // being counted as missing.
      when (reader.selectName(options)) {
        0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
            "workoutId", reader)

        1 -> hostUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostUserId",
            "hostUserId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes nothing on a miss, so both the name and its whole value must be
          // skipped here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-key checks run only after endObject. For example, {"workoutId":4} reads cleanly
    // and then fails here on hostUserId.
    return FenroTraInviteRevokedRM(
        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
        hostUserId = hostUserId ?: throw Util.missingProperty("hostUserId", "hostUserId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FenroTraInviteRevokedRM?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("hostUserId")
    intAdapter.toJson(writer, value_.hostUserId)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"FenroTraInviteRevokedRM"})"
}
