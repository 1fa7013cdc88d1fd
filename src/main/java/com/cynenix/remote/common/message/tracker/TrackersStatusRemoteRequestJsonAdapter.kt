/*
 * Converts TrackersStatusRemoteRequest to and from JSON. The only field carried is requestId, a
 * property the request inherits from BaseRequestMessage.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackersStatusRemoteRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<TrackersStatusRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TrackersStatusRemoteRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): TrackersStatusRemoteRequest {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null requestId throws. An absent one doesn't, and falls back to the default
        // set below.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Builds the request with its no-argument constructor first, then replaces requestId only when
    // the JSON supplied one; without the key, the requestId the constructor produced is kept.
    return TrackersStatusRemoteRequest().apply {
      this@apply.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter, value: TrackersStatusRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    // Only requestId is written; nothing else from the request appears in the JSON.
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
