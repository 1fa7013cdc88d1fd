/*
 * Converts OtaStatusRemoteRequest to and from a JSON object carrying only requestId. The request
 * class has no constructor parameters, so parsing instantiates it first. It then applies any
 * requestId read from the stream, leaving the constructed value when the field is absent.
 */
package com.cynenix.remote.common.message.ota.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtaStatusRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtaStatusRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  public override fun toJson(writer: JsonWriter, value_: OtaStatusRemoteRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OtaStatusRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null for requestId is rejected with JsonDataException.
        0 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values, including nested objects, are consumed so parsing
          // continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtaStatusRemoteRequest().apply {
      this.requestId = requestId ?: this.requestId
    }
  }

  /**
   * The capacity 44 matches the length of the resulting text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OtaStatusRemoteRequest").append(')') }
}
