/*
 * Converts a report of a mobile session upload to and from JSON, using two ints, a boolean and an
 * optional requestId. fromJson reads the keys in any order, skips unknown ones, and requires
 * userId, sessionId and isPunchTracking. requestId is applied only after construction. toJson
 * always writes all four keys in a fixed order. The delegates are fetched once from the given
 * Moshi.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FenroTraMobileSessionUploadedRRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FenroTraMobileSessionUploadedRR>() {
  /**
   * The position of a name in this list is the index that selectName returns, and the when
   * branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "sessionId",
      "isPunchTracking", "requestId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * Like the int delegate, this one is requested for the primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPunchTracking")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): FenroTraMobileSessionUploadedRR {
    var userId: Int? = null
    var sessionId: Int? = null
    var isPunchTracking: Boolean? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        1 -> sessionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)

        // A JSON null for isPunchTracking fails here instead of defaulting to false.
        2 -> isPunchTracking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isPunchTracking", "isPunchTracking", reader)

        3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name must be skipped before its value, since selectName did not consume
          // it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after the whole object has been read.
    return FenroTraMobileSessionUploadedRR(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        isPunchTracking = isPunchTracking ?: throw Util.missingProperty("isPunchTracking",
            "isPunchTracking", reader)
    ).apply {
      // An absent requestId leaves the value the new object already held. For example, input
      // without requestId keeps it unchanged.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FenroTraMobileSessionUploadedRR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("sessionId")
    intAdapter.toJson(writer, value_.sessionId)
    writer.name("isPunchTracking")
    booleanAdapter.toJson(writer, value_.isPunchTracking)
    // requestId is written even when the input never carried one, so the output always has four
    // keys.
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"FenroTraMobileSessionUploadedRR"})"
}
