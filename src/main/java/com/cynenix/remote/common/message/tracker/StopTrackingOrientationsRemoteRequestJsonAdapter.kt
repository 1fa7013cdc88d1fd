/*
 * Converts StopTrackingOrientationsRemoteRequest to and from JSON with Moshi, using the keys
 * trackerOrientations and requestId. Each list element is handled by
 * StopTrackingOrientationsRemoteRequest_TrackerOrientationJsonAdapter through the parameterized
 * list delegate. fromJson gathers the values first and builds the request only after endObject.
 * requestId is then copied onto the result only if it was present.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StopTrackingOrientationsRemoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StopTrackingOrientationsRemoteRequest>() {
  /**
   * The positions must match fromJson: 0 is trackerOrientations and 1 is requestId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackerOrientations",
      "requestId")

  private val trackerOrientationsAdapter: JsonAdapter<List<StopTrackingOrientationsRemoteRequest.TrackerOrientation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopTrackingOrientationsRemoteRequest.TrackerOrientation::class.java),
      emptySet(), "trackerOrientations")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun fromJson(reader: JsonReader): StopTrackingOrientationsRemoteRequest {
    var trackerOrientations: List<StopTrackingOrientationsRemoteRequest.TrackerOrientation>? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key may appear more than once, and the last value wins. A key not in options returns -1,
      // and its name and value are both skipped.
      when (reader.selectName(options)) {
        0 -> trackerOrientations = trackerOrientationsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trackerOrientations", "trackerOrientations", reader)
        1 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If trackerOrientations never appeared, missingProperty is thrown. An explicit null has
    // already thrown unexpectedNull in the loop.
    return StopTrackingOrientationsRemoteRequest(
        trackerOrientations = trackerOrientations ?:
            throw Util.missingProperty("trackerOrientations", "trackerOrientations", reader)
    ).apply {
      // A JSON object without requestId leaves the value the base class assigned.
      this.requestId = requestId ?: this.requestId
    }
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe(). Otherwise both keys are
   * written in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: StopTrackingOrientationsRemoteRequest?) {
    if (value ==
        null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackerOrientations")
    trackerOrientationsAdapter.toJson(writer, value.trackerOrientations)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * The capacity is 59, which is 21 for "GeneratedJsonAdapter(", 37 for the class name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("StopTrackingOrientationsRemoteRequest").append(')') }
}
