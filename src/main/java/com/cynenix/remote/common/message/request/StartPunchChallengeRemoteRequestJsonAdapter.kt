/*
 * Converts a StartPunchChallengeRemoteRequest to and from JSON with the keys userName,
 * opponentName, minOutput, durationSeconds and requestId. fromJson reads values into locals and
 * clears one mask0 bit for each optional property it meets. It uses the plain constructor when all
 * three optional keys appeared, and otherwise the reflectively found Kotlin defaults constructor,
 * so omitted keys get the class defaults. In both paths requestId is set on the result afterwards.
 * userName and requestId must not be JSON null, and userName must be present.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StartPunchChallengeRemoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartPunchChallengeRemoteRequest>() {
  /**
   * The index in this list is what selectName returns, from 0 for userName up to 4 for requestId,
   * with -1 for anything else.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userName", "opponentName", "minOutput", "durationSeconds", "requestId")

  private val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val opponentNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "opponentName")

  private val minOutputAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "minOutput")

  private val durationSecondsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "durationSeconds")

  @Volatile
  private var constructorCache: Constructor<StartPunchChallengeRemoteRequest>? = null

  public override fun fromJson(reader: JsonReader): StartPunchChallengeRemoteRequest {
    var userName: String? = null
    var opponentName: String? = null
    var minOutput: Float? = null
    var durationSeconds: Int? = null
    var requestId: String? = null
    // Bits with values 2, 4 and 8 track opponentName, minOutput and durationSeconds. A set bit
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userName = userNameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userName", "userName", reader)
        }
        1 -> {
          // opponentName is a nullable type.

          opponentName = opponentNameAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffd.toInt())
        }
        2 -> {
          // minOutput is a nullable type.

          minOutput = minOutputAdapter.fromJson(reader)
          mask0 = (mask0 and 0xfffffffb.toInt())
        }
        3 -> {
          // durationSeconds is a nullable type.

          durationSeconds = durationSecondsAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so durationSeconds becomes null rather
          // than 60.
          mask0 = (mask0 and 0xfffffff7.toInt())
        }
        // Read with the same non-null String adapter as userName, so a JSON null here throws.
        4 -> requestId = userNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestId", "requestId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -15 is -1 with the values 2, 4 and 8 cleared, meaning every optional key was present.
    if (mask0 == -15) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      val result = StartPunchChallengeRemoteRequest(
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        opponentName = opponentName,
        minOutput = minOutput,
        durationSeconds = durationSeconds
      )
      result.setRequestId(requestId ?: result.requestId)
      return result
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      var localConstructor: Constructor<StartPunchChallengeRemoteRequest>? = this.constructorCache
      if (localConstructor == null) {
        localConstructor =
            StartPunchChallengeRemoteRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Float::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorCache = localConstructor
      }
      // Example: JSON with only userName and a minOutput of 0.5 clears the 4 bit, giving mask0 =
      // -5. opponentName then gets null and durationSeconds gets 60, while minOutput stays 0.5.
      return localConstructor.newInstance(
        userName ?: throw Util.missingProperty("userName", "userName", reader),
        opponentName,
        minOutput,
        durationSeconds,
        mask0,
        null
      ).also { it.setRequestId(requestId ?: it.requestId) }
    }
  }

  public override fun toJson(writer: JsonWriter, value: StartPunchChallengeRemoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    userNameAdapter.toJson(writer, value.userName)
    writer.name("opponentName")
    opponentNameAdapter.toJson(writer, value.opponentName)
    writer.name("minOutput")
    minOutputAdapter.toJson(writer, value.minOutput)
    writer.name("durationSeconds")
    durationSecondsAdapter.toJson(writer, value.durationSeconds)
    writer.name("requestId")
    userNameAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  /**
   * 54 = 21 prefix characters + 32 for the name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StartPunchChallengeRemoteRequest")
      append(')') }
}
