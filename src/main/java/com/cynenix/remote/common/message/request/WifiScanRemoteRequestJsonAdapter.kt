/*
 * Converts WifiScanRemoteRequest to and from a JSON object with Moshi. limit goes through the
 * constructor and must be present and non-null. requestId is not a constructor parameter, so it is
 * assigned to the built object afterwards. toJson writes limit and then requestId.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WifiScanRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiScanRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "requestId")

  private val limitAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "limit")

  /**
   * requestId is read as a non-null String, so an explicit JSON null throws unexpectedNull rather
   * than being kept.
   */
  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun toString(): String = "GeneratedJsonAdapter(WifiScanRemoteRequest)"

  override fun fromJson(reader: JsonReader): WifiScanRemoteRequest {
    var limit: Int? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // limit
          limit = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
        }
        1 -> {
          // requestId
          requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "requestId", reader)
        }
      }
    }
    reader.endObject()
    val result = WifiScanRemoteRequest(
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
    )
    // An absent requestId leaves the value the object already holds after construction, instead of
    // overwriting it with null. For example, {"limit":5} keeps that value, while
    // {"limit":5,"requestId":"a"} replaces it with a.
    result.requestId = requestId ?: result.requestId
    return result
  }

  override fun toJson(writer: JsonWriter, value: WifiScanRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    limitAdapter.toJson(writer, value.limit)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
