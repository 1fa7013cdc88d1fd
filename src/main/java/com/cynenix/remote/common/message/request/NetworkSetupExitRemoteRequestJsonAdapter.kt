/*
 * Reads and writes a NetworkSetupExitRemoteRequest as a JSON object holding only requestId.
 * fromJson keeps the last requestId seen and skips every other key with its value, then builds an
 * empty request and copies the id onto it. toJson writes the id back under the same key.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkSetupExitRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSetupExitRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): NetworkSetupExitRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws instead of leaving requestId unset, and a repeated key overwrites the
        // earlier value.
        0 -> requestId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NetworkSetupExitRemoteRequest()
    // If the key was absent, the instance's own requestId is set back on itself unchanged.
    result.setRequestId(requestId ?: result.requestId)
    return result
  }

  public override fun toJson(writer: JsonWriter, value: NetworkSetupExitRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 prefix characters, 29 for the name and one parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkSetupExitRemoteRequest").append(')') }
}
