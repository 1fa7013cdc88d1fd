/*
 * Converts OtaStatusRemoteResponse to and from JSON, including requestId, which is not a
 * constructor parameter and is assigned after the object exists. Parsing records in mask0 which
 * defaulted parameters the JSON supplied. When all four were present, the plain constructor is
 * used; otherwise a constructor taking that mask fills the rest from the Kotlin defaults, found by
 * reflection once and cached.
 */
package com.cynenix.remote.common.message.ota.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import remotestate.Operation
import remotestate.Status

class OtaStatusRemoteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtaStatusRemoteResponse>() {
  /**
   * selectName indexes these names 0 to 5 in this order, which the when branches below rely on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isAvailable", "version", "operation", "status", "percent",
      "requestId")

  private val isAvailableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAvailable")

  private val versionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val operationAdapter: JsonAdapter<Operation> =
      moshi.adapter(Operation::class.java, emptySet(), "operation")

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java,
      emptySet(), "status")

  private val percentAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "percent")

  private val requestIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads racing here
   * both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OtaStatusRemoteResponse>? = null

  public override fun toJson(writer: JsonWriter, value_: OtaStatusRemoteResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAvailable")
    isAvailableAdapter.toJson(writer, value_.isAvailable)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("operation")
    operationAdapter.toJson(writer, value_.operation)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("percent")
    percentAdapter.toJson(writer, value_.percent)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OtaStatusRemoteResponse {
    var isAvailable: Boolean? = null
    var version: String? = null
    var operation: Operation? = null
    var status: Status? = null
    // 0 is a placeholder; when percent is absent its mask bit stays set and the default 100 is
    // used instead.
    var percent: Int? = 0
    var requestId: String? = null
    // Starts with all bits set; bit n is cleared once parameter n is read, so a set bit means use
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isAvailable = isAvailableAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
        }
        1 -> {
          // A JSON null is accepted here and still clears bit 1, so the null is passed on
          // explicitly.
          version = versionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          operation = operationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("operation", "operation", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          percent = percentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
              "percent", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> requestId = requestIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning version, operation, status and percent
    // were all read; bit 0, for the required isAvailable, is never cleared.
    if (mask0 == 0xffffffe1.toInt()) {
      // On this path operation, status and percent were each stored non-null before their bit was
      // cleared, so the casts and !! hold.
      val result = OtaStatusRemoteResponse(
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable",
            reader),
        version = version,
        operation = operation as Operation,
        status = status as Status,
        percent = percent!!
      )
      result.requestId = requestId ?: result.requestId
      return result
    }
    @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
    if (localConstructor === null) {
      // The parameters are the five properties, then the Int mask, then a
      // DEFAULT_CONSTRUCTOR_MARKER slot passed as null.
      localConstructor =
          OtaStatusRemoteResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Operation::class.java, Status::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Example: {"isAvailable":true,"percent":40} leaves mask0 at 0xffffffef, so version, operation
    // and status take null, VERSION_CHECK and COMPLETE while percent is 40.
    val result = localConstructor.newInstance(
      isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
      version,
      operation,
      status,
      percent,
      mask0,
      null
    )
    // requestId is set last on both paths, keeping the constructed value when the JSON lacked it.
    result.requestId = requestId ?: result.requestId
    return result
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OtaStatusRemoteResponse").append(')') }
}
