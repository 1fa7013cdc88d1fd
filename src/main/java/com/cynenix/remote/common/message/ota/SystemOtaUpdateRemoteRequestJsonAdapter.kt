/*
 * Converts SystemOtaUpdateRemoteRequest to and from a JSON object holding only requestId.
 * Serialising refuses a null request and writes requestId. Parsing skips unknown names, builds the
 * request from its no-argument constructor and then copies in the parsed requestId.
 */
package com.cynenix.remote.common.message.ota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemOtaUpdateRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SystemOtaUpdateRemoteRequest>() {
  /**
   * Index 0 of this table is requestId; unmatched names come back as -1 and are skipped with their
   * values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  public override fun toJson(writer: JsonWriter, value_: SystemOtaUpdateRemoteRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SystemOtaUpdateRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null requestId throws instead of falling back.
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
    return SystemOtaUpdateRemoteRequest().apply {
      // When requestId is absent from the JSON, the constructed value stays.
      this.requestId = requestId ?: this.requestId
    }
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SystemOtaUpdateRemoteRequest").append(')') }
}
