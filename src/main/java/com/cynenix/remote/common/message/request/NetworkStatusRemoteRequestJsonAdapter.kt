/*
 * Converts a NetworkStatusRemoteRequest to and from a JSON object with one key, requestId. Other
 * keys are skipped together with their values, and the id that was read is copied onto a newly
 * constructed request.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkStatusRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkStatusRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): NetworkStatusRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, and when the key repeats the last value wins.
        0 -> requestId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NetworkStatusRemoteRequest()
    // When the key is absent, the request keeps its own requestId, which is set back on itself.
    result.setRequestId(requestId ?: result.requestId)
    return result
  }

  public override fun toJson(writer: JsonWriter, value: NetworkStatusRemoteRequest?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkStatusRemoteRequest").append(')') }
}
