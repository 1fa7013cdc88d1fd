/*
 * Converts one TrackersStatusRemoteMessage.Tracker to and from a JSON object. Five fields are
 * required and must not be null, and the five detail fields are optional. The JSON names sn, mn,
 * fw and batt differ from the Kotlin property names. fromJson gathers the values into nullable
 * locals in any key order and builds the Tracker after the object ends. toJson always passes all
 * ten keys in a fixed order; whether null details actually appear depends on the writer's
 * serializeNulls setting.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackersStatusRemoteMessage_TrackerJsonAdapter(moshi: Moshi) :
  JsonAdapter<TrackersStatusRemoteMessage.Tracker>() {
  /**
   * The order fixes the selectName indices 0 to 9 used in fromJson. These short keys are the wire
   * names, so sn maps to serialNumber, mn to modelNumber, fw to firmwareVersion and batt to
   * batteryLevel.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isConnected", "isDocked",
      "isBatteryLow", "dockPosition", "sn", "mn", "fw", "batt", "consoleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isConnected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "dockPosition")

  /**
   * Typed as String? so that a JSON null for sn, mn or fw is kept as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sn")

  /**
   * javaObjectType gives a boxed Integer, which lets batt and consoleId hold null; consoleId
   * reuses this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "batt")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TrackersStatusRemoteMessage.Tracker")
      append(')')
    }

  override fun fromJson(reader: JsonReader): TrackersStatusRemoteMessage.Tracker {
    var id: String? = null
    var isConnected: Boolean? = null
    var isDocked: Boolean? = null
    var isBatteryLow: Boolean? = null
    var dockPosition: Int? = null
    var serialNumber: String? = null
    var modelNumber: String? = null
    var firmwareVersion: String? = null
    var batteryLevel: Int? = null
    var consoleId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> isConnected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConnected",
            "isConnected", reader)
        2 -> isDocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDocked",
            "isDocked", reader)
        3 -> isBatteryLow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBatteryLow",
            "isBatteryLow", reader)
        4 -> dockPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dockPosition",
            "dockPosition", reader)
        // There is no null check here, so an explicit null and a missing key both leave the detail
        // as null and can't be told apart after parsing.
        5 -> serialNumber = nullableStringAdapter.fromJson(reader)
        6 -> modelNumber = nullableStringAdapter.fromJson(reader)
        7 -> firmwareVersion = nullableStringAdapter.fromJson(reader)
        8 -> batteryLevel = nullableIntAdapter.fromJson(reader)
        9 -> consoleId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw missingProperty, while missing optional keys just pass null. A
    // minimal valid object therefore needs only id, isConnected, isDocked, isBatteryLow and
    // dockPosition.
    return TrackersStatusRemoteMessage.Tracker(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isConnected = isConnected ?: throw Util.missingProperty("isConnected", "isConnected",
            reader),
        isDocked = isDocked ?: throw Util.missingProperty("isDocked", "isDocked", reader),
        isBatteryLow = isBatteryLow ?: throw Util.missingProperty("isBatteryLow", "isBatteryLow",
            reader),
        dockPosition = dockPosition ?: throw Util.missingProperty("dockPosition", "dockPosition",
            reader),
        serialNumber = serialNumber,
        modelNumber = modelNumber,
        firmwareVersion = firmwareVersion,
        batteryLevel = batteryLevel,
        consoleId = consoleId
    )
  }

  override fun toJson(writer: JsonWriter, value: TrackersStatusRemoteMessage.Tracker?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isConnected")
    booleanAdapter.toJson(writer, value.isConnected)
    writer.name("isDocked")
    booleanAdapter.toJson(writer, value.isDocked)
    writer.name("isBatteryLow")
    booleanAdapter.toJson(writer, value.isBatteryLow)
    writer.name("dockPosition")
    intAdapter.toJson(writer, value.dockPosition)
    // Details are written under the short wire names that fromJson reads, so every field survives
    // a round trip.
    writer.name("sn")
    nullableStringAdapter.toJson(writer, value.serialNumber)
    writer.name("mn")
    nullableStringAdapter.toJson(writer, value.modelNumber)
    writer.name("fw")
    nullableStringAdapter.toJson(writer, value.firmwareVersion)
    writer.name("batt")
    nullableIntAdapter.toJson(writer, value.batteryLevel)
    writer.name("consoleId")
    nullableIntAdapter.toJson(writer, value.consoleId)
    writer.endObject()
  }
}
