/*
 * Converts a ProWorkoutRemoteRequest to and from JSON with the keys command, id and requestId.
 * fromJson collects values into locals and records in mask0 whether id appeared. Afterwards it
 * either calls the constructor directly or, when id was absent, calls the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorCache. In both paths
 * requestId is copied onto the result last. command is required, so a JSON null or a missing key
 * throws.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import remote.message.RequestCommand

public class ProWorkoutRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProWorkoutRemoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("command", "id", "requestId")

  private val commandAdapter: JsonAdapter<RequestCommand> = moshi.adapter(RequestCommand::class.java,
      emptySet(), "command")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  @Volatile
  private var constructorCache: Constructor<ProWorkoutRemoteRequest>? = null

  public override fun fromJson(reader: JsonReader): ProWorkoutRemoteRequest {
    var command: RequestCommand? = null
    var id: Int? = null
    var requestId: String? = null
    // Bit 1 (value 2) stands for id. It starts set, which means the declared default is used, and
    // it is cleared once the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          command = commandAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("command", "command", reader)
        }
        1 -> {
          // id is a nullable type.

          id = idAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null lands in id instead of
          // the default.
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 cleared, meaning id was present.
    if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      val result = ProWorkoutRemoteRequest(
        command = command ?: throw Util.missingProperty("command", "command", reader),
        id = id
      )
      result.setRequestId(requestId ?: result.requestId)
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor: Constructor<ProWorkoutRemoteRequest>? = this.constructorCache
      if (localConstructor == null) {
        // The lookup signature is the declared parameters followed by the int mask and the
        // default-constructor marker type.
        localConstructor =
            ProWorkoutRemoteRequest::class.java.getDeclaredConstructor(RequestCommand::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructor
      }
      // Example: JSON with only command leaves mask0 at -1, so id receives its declared default,
      // null. The marker argument is passed as null.
      return localConstructor.newInstance(
        command ?: throw Util.missingProperty("command", "command", reader),
        id,
        mask0,
        null
      ).also { it.setRequestId(requestId ?: it.requestId) }
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProWorkoutRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("command")
    commandAdapter.toJson(writer, value.command)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProWorkoutRemoteRequest").append(')') }
}
