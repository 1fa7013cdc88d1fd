/*
 * Converts StrikeRemoteMessage to and from a JSON object with Moshi. The constructor gets one
 * adapter per value type from the Moshi instance, and both directions share them; the double
 * adapter serves output, speed and timestamp, and the int adapter serves position and strikeType.
 * fromJson collects each field into a nullable local as names arrive in any order and builds the
 * message only after the object closes. toJson writes all seven names in a fixed order.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StrikeRemoteMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<StrikeRemoteMessage>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this exact order; for example, "speed" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackerId", "orientation",
      "position", "output", "speed", "strikeType", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "trackerId")

  /**
   * Orientation is read through Moshi's Short adapter, so a JSON number outside the Short range
   * fails to read rather than wrapping around.
   */
  private val shortAdapter: JsonAdapter<Short> = moshi.adapter(Short::class.java,
      emptySet(), "orientation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "position")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "output")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StrikeRemoteMessage")
      append(')')
    }

  /**
   * The locals start as null so that, after the loop, a field that never appeared is still null
   * and can be reported through missingProperty.
   */
  override fun fromJson(reader: JsonReader): StrikeRemoteMessage {
    var trackerId: String? = null
    var orientation: Short? = null
    var position: Int? = null
    var output: Double? = null
    var speed: Double? = null
    var strikeType: Int? = null
    var timestamp: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName matches and consumes the name. A JSON null for any field throws
        // unexpectedNull at once. A repeated name overwrites the local, so the last occurrence
        // wins.
        0 -> trackerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackerId",
            "trackerId", reader)
        1 -> orientation = shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
            "orientation", reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        3 -> output = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("output",
            "output", reader)
        4 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed",
            "speed", reader)
        5 -> strikeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strikeType",
            "strikeType", reader)
        6 -> timestamp = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required: any local still null here throws missingProperty for that field,
    // so a payload without timestamp is rejected even if all the other fields parsed.
    return StrikeRemoteMessage(
        trackerId = trackerId ?: throw Util.missingProperty("trackerId", "trackerId", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation",
            reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        output = output ?: throw Util.missingProperty("output", "output", reader),
        speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
        strikeType = strikeType ?: throw Util.missingProperty("strikeType", "strikeType", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StrikeRemoteMessage?) {
    // A null message can't be written directly; callers that need null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are written in declaration order, under the same keys fromJson accepts, so a
    // message survives a round trip unchanged.
    writer.beginObject()
    writer.name("trackerId")
    stringAdapter.toJson(writer, value.trackerId)
    writer.name("orientation")
    shortAdapter.toJson(writer, value.orientation)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("output")
    doubleAdapter.toJson(writer, value.output)
    writer.name("speed")
    doubleAdapter.toJson(writer, value.speed)
    writer.name("strikeType")
    intAdapter.toJson(writer, value.strikeType)
    writer.name("timestamp")
    doubleAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
