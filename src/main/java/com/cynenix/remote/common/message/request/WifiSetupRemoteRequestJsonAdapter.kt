/*
 * Converts WifiSetupRemoteRequest to and from a JSON object with Moshi. fromJson reads ssid,
 * password and requestId, builds the request from the first two, then assigns requestId onto the
 * result when one was sent. Because password has a default, an absent password routes construction
 * through the Kotlin defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all three keys, reusing the String adapter for ssid and requestId.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WifiSetupRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WifiSetupRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ssid", "password", "requestId")

  private val ssidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssid")

  private val passwordAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "password")

  @Volatile
  private var constructorRef: Constructor<WifiSetupRemoteRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WifiSetupRemoteRequest)"

  override fun fromJson(reader: JsonReader): WifiSetupRemoteRequest {
    var ssid: String? = null
    var password: String? = null
    var requestId: String? = null
    // Bit 1 stands for password, the second constructor parameter. Reading the key clears it even
    // when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // ssid
          ssid = ssidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
        }
        1 -> {
          // password
          password = passwordAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // requestId
          requestId = ssidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "requestId", reader)
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 cleared, so the direct call happens only when password was in the input.
    // For {"ssid":"x"}, mask0 stays -1 and the reflective call lets password take its declared
    // default of null.
    val result = if (mask0 == -3) {
      WifiSetupRemoteRequest(
          ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
          password = password
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: WifiSetupRemoteRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
          password,
          mask0,
          null
      )
    }
    // This runs after either construction path. An absent requestId keeps the value set during
    // construction.
    result.requestId = requestId ?: result.requestId
    return result
  }

  override fun toJson(writer: JsonWriter, value: WifiSetupRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssid")
    ssidAdapter.toJson(writer, value.ssid)
    writer.name("password")
    passwordAdapter.toJson(writer, value.password)
    writer.name("requestId")
    ssidAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
