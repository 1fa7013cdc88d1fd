/*
 * Converts a ResetSettingsRemoteRequest to and from a JSON object whose one known key is
 * requestId. Unknown keys are skipped with their values, and the id that was read is copied onto a
 * new request after the object closes.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResetSettingsRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetSettingsRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): ResetSettingsRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, and a repeated key keeps the last value.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ResetSettingsRemoteRequest()
    // Without the key, the request's own requestId is set back unchanged.
    result.setRequestId(requestId ?: result.requestId)
    return result
  }

  public override fun toJson(writer: JsonWriter, value: ResetSettingsRemoteRequest?) {
    // Null is refused rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ResetSettingsRemoteRequest").append(')') }
}
