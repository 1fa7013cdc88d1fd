/*
 * Converts SystemOtaRebootRemoteRequest to and from a JSON object whose only field is requestId.
 * Writing emits that one name. Reading creates the request with its no-argument constructor, then
 * overwrites requestId only when the JSON supplied one.
 */
package com.cynenix.remote.common.message.ota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemOtaRebootRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SystemOtaRebootRemoteRequest>() {
  /**
   * selectName returns 0 for requestId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  public override fun toJson(writer: JsonWriter, value_: SystemOtaRebootRemoteRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SystemOtaRebootRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for requestId fails with JsonDataException rather than being
        // stored.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SystemOtaRebootRemoteRequest().apply {
      // Keeps the value set by construction when the JSON had no requestId.
      this.requestId = requestId ?: this.requestId
    }
  }

  /**
   * The capacity 50 is 21 characters of prefix, 28 of class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SystemOtaRebootRemoteRequest").append(')') }
}
