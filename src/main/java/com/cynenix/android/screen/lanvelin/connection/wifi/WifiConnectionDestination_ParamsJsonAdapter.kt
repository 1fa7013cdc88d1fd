/*
 * Reads and writes WifiConnectionDestination.Params as a JSON object with "wifiName" and
 * "password", both required non-null strings. fromJson accepts the keys in any order and skips
 * unknown ones, while toJson always writes them in a fixed order.
 */
package com.cynenix.android.screen.lanvelin.connection.wifi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class WifiConnectionDestination_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WifiConnectionDestination.Params>() {
  /**
   * The indexes 0 and 1 that selectName returns drive the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wifiName", "password")

  /**
   * A single String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "wifiName")

  override fun fromJson(reader: JsonReader): WifiConnectionDestination.Params {
    var wifiName: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws at once; if a key repeats, its last value wins.
        0 -> wifiName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("wifiName", "wifiName", reader)
        1 -> password = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("password", "password", reader)
      }
    }
    reader.endObject()
    // A key missing from the object only fails here, after endObject.
    return WifiConnectionDestination.Params(
        wifiName = wifiName ?: throw missingProperty("wifiName", "wifiName", reader),
        password = password ?: throw missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WifiConnectionDestination.Params?) {
    // Nullable values must be wrapped with nullSafe rather than passed here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wifiName")
    stringAdapter.toJson(writer, value.wifiName)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WifiConnectionDestination.Params").append(')')
    }
}
