/*
 * Converts an invite notification between a JSON object and FenroTraInviteNotificationRM,
 * accepting the keys in any order and writing them back in a fixed order. fromJson keeps each
 * field in a nullable local, rejects a JSON null as soon as it is read, and reports a missing key
 * only after the whole object is consumed. The int and stack delegates are fetched once from the
 * given Moshi when the adapter is built, and both directions reuse them.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FenroTraInviteNotificationRM as a JSON object with exactly the keys
 * workoutId, hostUserId and stack.
 */
public class FenroTraInviteNotificationRMJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FenroTraInviteNotificationRM>() {
  /**
   * selectName returns the position of the matched name in this list, so the when branches in
   * fromJson must keep this order. If a name is added or moved, the branch indexes must change
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "hostUserId",
      "stack")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val stackAdapter: JsonAdapter<FenroTraStack> =
      moshi.adapter(FenroTraStack::class.java, emptySet(), "stack")

  public override fun fromJson(reader: JsonReader): FenroTraInviteNotificationRM {
    var workoutId: Int? = null
    var hostUserId: Int? = null
    var stack: FenroTraStack? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins. For example,
    // {"workoutId":1,"workoutId":2,...} gives workoutId 2.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
            "workoutId", reader)

        1 -> hostUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostUserId",
            "hostUserId", reader)

        2 -> stack =
            stackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stack", "stack", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must come first. skipValue
          // then drops the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking hostUserId still parses fully and then fails here through
    // missingProperty.
    return FenroTraInviteNotificationRM(
        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
        hostUserId = hostUserId ?: throw Util.missingProperty("hostUserId", "hostUserId", reader),
        stack = stack ?: throw Util.missingProperty("stack", "stack", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FenroTraInviteNotificationRM?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("hostUserId")
    intAdapter.toJson(writer, value_.hostUserId)
    writer.name("stack")
    stackAdapter.toJson(writer, value_.stack)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"FenroTraInviteNotificationRM"})"
}
