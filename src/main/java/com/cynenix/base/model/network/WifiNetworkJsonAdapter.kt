/*
 * Reads and writes WifiNetwork as a JSON object with four fixed keys. fromJson matches names
 * through the options table and rejects explicit nulls. It also tracks in a bit mask whether the
 * one defaulted parameter, isSelected, was seen. After the object closes, it calls either the
 * plain constructor or Kotlin's synthetic default constructor, which is found by reflection and
 * cached in constructorRef. toJson writes every field in declaration order.
 */
package com.cynenix.base.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.model.status.SignalQuality

public class WifiNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WifiNetwork>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssid", "signal",
      "isPasswordRequired", "isSelected")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "ssid")

  private val signalQualityAdapter: JsonAdapter<SignalQuality> =
      moshi.adapter(SignalQuality::class.java, emptySet(), "signal")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPasswordRequired")

  /**
   * Filled on first use; concurrent first calls may each look the constructor up, and the last
   * write stays.
   */
  @Volatile
  private var constructorRef: Constructor<WifiNetwork>? = null

  /**
   * 33 is the exact length of the result: 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WifiNetwork").append(')') }

  public override fun fromJson(reader: JsonReader): WifiNetwork {
    var ssid: String? = null
    var signal: SignalQuality? = null
    var isPasswordRequired: Boolean? = null
    var isSelected: Boolean = false
    // With all bits set, every defaulted parameter still uses its default; bit 3 (0x8) belongs to
    // isSelected, the fourth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit JSON null throws instead of
        // falling back to anything.
        0 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid",
            reader)
        1 -> signal = signalQualityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signal",
            "signal", reader)
        2 -> isPasswordRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPasswordRequired",
            "isPasswordRequired", reader)
        3 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // Clearing bit 3 marks isSelected as supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with isSelected present, mask0 is 0xfffffff7 and the plain constructor runs;
    // without it, mask0 stays -1, bit 3 is still set, and the branch below makes the constructor
    // use false from the default.
    if (mask0 == 0xfffffff7.toInt()) {
      return WifiNetwork(
          ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
          signal = signal ?: throw Util.missingProperty("signal", "signal", reader),
          isPasswordRequired = isPasswordRequired ?:
              throw Util.missingProperty("isPasswordRequired", "isPasswordRequired", reader),
          isSelected = isSelected
      )
    } else {
      // A defaulted property was absent; the synthetic constructor fills it in from the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WifiNetwork> = this.constructorRef
          ?: WifiNetwork::class.java.getDeclaredConstructor(String::class.java,
              SignalQuality::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields still throw missingProperty here; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
          signal ?: throw Util.missingProperty("signal", "signal", reader),
          isPasswordRequired ?: throw Util.missingProperty("isPasswordRequired",
              "isPasswordRequired", reader),
          isSelected,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: WifiNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssid")
    stringAdapter.toJson(writer, value.ssid)
    writer.name("signal")
    signalQualityAdapter.toJson(writer, value.signal)
    writer.name("isPasswordRequired")
    booleanAdapter.toJson(writer, value.isPasswordRequired)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
