/*
 * Converts a RefreshUserInfoRemoteRequest to and from JSON with the keys userId and requestId.
 * fromJson clears bit 0 of mask0 when userId is read. It then calls the plain constructor if that
 * bit is clear, and otherwise the defaults constructor found by reflection. In both paths
 * requestId, which must not be JSON null, is copied onto the result.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefreshUserInfoRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshUserInfoRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "requestId")

  private val userIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  @Volatile
  private var constructorCache: Constructor<RefreshUserInfoRemoteRequest>? = null

  public override fun fromJson(reader: JsonReader): RefreshUserInfoRemoteRequest {
    var userId: Int? = null
    var requestId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // userId is a nullable type.

          userId = userIdAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0. An explicit JSON null also clears it, so a null is stored as
          // read.
          mask0 = (mask0 and 0xfffffffe.toInt())
        }
        1 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared: userId appeared in the JSON, even if as null.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      val result = RefreshUserInfoRemoteRequest(
        userId = userId
      )
      result.setRequestId(requestId ?: result.requestId)
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor: Constructor<RefreshUserInfoRemoteRequest>? = this.constructorCache
      if (localConstructor == null) {
        localConstructor =
            RefreshUserInfoRemoteRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructor
      }
      // Example: JSON holding only requestId leaves mask0 at -1, so the constructor gives userId
      // its default, null, and the requestId that was read is set afterwards.
      return localConstructor.newInstance(
        userId,
        mask0,
        null
      ).also { it.setRequestId(requestId ?: it.requestId) }
    }
  }

  public override fun toJson(writer: JsonWriter, value: RefreshUserInfoRemoteRequest?) {
    // Null input throws instead of being emitted as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RefreshUserInfoRemoteRequest").append(')') }
}
