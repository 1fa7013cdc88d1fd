/*
 * Converts a partner-workout invite request to and from JSON, carrying requestId next to the three
 * constructor fields. fromJson requires workoutId, invitedUserId and stack but treats requestId as
 * optional. toJson writes all four keys in a fixed order. The int, stack and String delegates come
 * from the Moshi passed in and are reused on every call.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FenroTraInviteRRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FenroTraInviteRR>() {
  /**
   * selectName returns the index of the matched name in this list, so index 3 means requestId. Any
   * change here needs matching when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "invitedUserId",
      "stack", "requestId")

  /**
   * One int delegate serves both workoutId and invitedUserId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val stackAdapter: JsonAdapter<FenroTraStack> =
      moshi.adapter(FenroTraStack::class.java, emptySet(), "stack")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): FenroTraInviteRR {
    var workoutId: Int? = null
    var invitedUserId: Int? = null
    var stack: FenroTraStack? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
            "workoutId", reader)

        1 -> invitedUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitedUserId",
            "invitedUserId", reader)

        2 -> stack =
            stackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stack", "stack", reader)

        // A present requestId must be a string. An explicit null fails here rather than being
        // treated as absent.
        3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, which is why skipName runs before
          // skipValue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FenroTraInviteRR(
        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
        invitedUserId = invitedUserId ?: throw Util.missingProperty("invitedUserId", "invitedUserId",
            reader),
        stack = stack ?: throw Util.missingProperty("stack", "stack", reader)
    ).apply {
      // requestId is not a constructor parameter, so it is assigned after construction. When the
      // key is absent, the object keeps the requestId it already held. For example,
      // {"workoutId":5,"invitedUserId":9,"stack":{...}} leaves requestId as built.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FenroTraInviteRR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("invitedUserId")
    intAdapter.toJson(writer, value_.invitedUserId)
    writer.name("stack")
    stackAdapter.toJson(writer, value_.stack)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"FenroTraInviteRR"})"
}
