/*
 * Converts SetTrackersModeRemoteRequest to and from JSON with Moshi, using the keys trackerIds,
 * mode and requestId. Unlike the other request adapters, trackerIds is nullable. An explicit null
 * and a missing key both give null, while mode is still required. requestId is set on the
 * constructed object, not passed to the constructor.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tracker.TrackerMode

class SetTrackersModeRemoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTrackersModeRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackerIds", "mode", "requestId")

  /**
   * The declared type is nullable, so an explicit JSON null for trackerIds is returned as null and
   * not rejected.
   */
  private val trackerIdsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "trackerIds")

  private val modeAdapter: JsonAdapter<TrackerMode> = moshi.adapter(TrackerMode::class.java,
      emptySet(), "mode")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun fromJson(reader: JsonReader): SetTrackersModeRemoteRequest {
    var trackerIds: List<String>? = null
    var mode: TrackerMode? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made here, in contrast to mode and requestId. A null simply stays in
        // the local.
        0 -> trackerIds = trackerIdsAdapter.fromJson(reader)
        1 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
            reader)
        2 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // trackerIds is passed through as it is and may be null. Only a missing mode stops
    // construction.
    return SetTrackersModeRemoteRequest(
        trackerIds = trackerIds,
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    ).apply {
      // The base class value is kept when the JSON has no requestId.
      this.requestId = requestId ?: this.requestId
    }
  }

  override fun toJson(writer: JsonWriter, value: SetTrackersModeRemoteRequest?) {
    if (value ==
        null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When trackerIds is null, the delegate writes a JSON null. Moshi's writer drops the key
    // unless serializeNulls is enabled.
    writer.name("trackerIds")
    trackerIdsAdapter.toJson(writer, value.trackerIds)
    writer.name("mode")
    modeAdapter.toJson(writer, value.mode)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * The capacity is 50, which is 21 + 28 for the class name + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SetTrackersModeRemoteRequest").append(')') }
}
