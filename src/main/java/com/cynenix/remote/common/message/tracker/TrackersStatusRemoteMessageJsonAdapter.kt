/*
 * Converts TrackersStatusRemoteMessage to and from a JSON object holding a single "trackers"
 * array. Both directions hand the array to a list adapter that Moshi builds for List<Tracker>, and
 * that adapter relies on the Tracker adapter for each element.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackersStatusRemoteMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<TrackersStatusRemoteMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackers")

  /**
   * A parameterized List<Tracker> type, so Moshi resolves a collection adapter whose element
   * adapter handles each tracker object.
   */
  private val listAdapter: JsonAdapter<List<TrackersStatusRemoteMessage.Tracker>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrackersStatusRemoteMessage.Tracker::class.java), emptySet(), "trackers")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TrackersStatusRemoteMessage")
      append(')')
    }

  override fun fromJson(reader: JsonReader): TrackersStatusRemoteMessage {
    var trackers: List<TrackersStatusRemoteMessage.Tracker>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws, while an empty array is accepted and yields an empty list.
        0 -> trackers = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackers",
            "trackers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the trackers key fails with missingProperty instead of producing a message
    // with no trackers.
    return TrackersStatusRemoteMessage(
        trackers = trackers ?: throw Util.missingProperty("trackers", "trackers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrackersStatusRemoteMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackers")
    listAdapter.toJson(writer, value.trackers)
    writer.endObject()
  }
}
