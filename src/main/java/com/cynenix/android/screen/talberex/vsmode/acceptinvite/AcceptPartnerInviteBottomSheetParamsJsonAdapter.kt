/*
 * Converts AcceptPartnerInviteBottomSheetParams to and from JSON with Moshi. fromJson reads each
 * known key with a per-type adapter and records in a bitmask which defaulted properties appeared.
 * If both appeared it calls the constructor directly; otherwise it calls the class's synthetic
 * defaults constructor through cached reflection. toJson writes all five properties in declaration
 * order.
 */
package com.cynenix.android.screen.talberex.vsmode.acceptinvite

import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcceptPartnerInviteBottomSheetParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcceptPartnerInviteBottomSheetParams>() {
  /**
   * The index order here fixes the branch numbers in fromJson's when, and selectName gives -1 for
   * any name outside this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "opponentUserId",
      "opponentName", "opponentImageUrl", "fenroTraStack")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "opponentName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "opponentImageUrl")

  private val nullableFenroTraStackAdapter: JsonAdapter<FenroTraStack?> =
      moshi.adapter(FenroTraStack::class.java, emptySet(), "fenroTraStack")

  /**
   * Set on the first use of the defaults path and kept after that; with no lock, concurrent first
   * calls may each look it up before one write wins.
   */
  @Volatile
  private var constructorRef: Constructor<AcceptPartnerInviteBottomSheetParams>? = null

  /**
   * 58 is the exact length of the result: 21 + 36 + 1 characters.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AcceptPartnerInviteBottomSheetParams").append(')')
  }

  override fun fromJson(reader: JsonReader): AcceptPartnerInviteBottomSheetParams {
    var workoutId: Int? = null
    var opponentUserId: Int? = null
    var opponentName: String? = null
    var opponentImageUrl: String? = null
    var fenroTraStack: FenroTraStack? = null
    // All bits start set, and a set bit at a parameter's index tells the defaults constructor to
    // use that parameter's declared default.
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
          // A present key with a JSON null fails here as unexpectedNull, unlike an absent key,
          // which fails after the loop as missingProperty.
          workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
              "workoutId", reader)
        }
        1 -> {
          opponentUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opponentUserId",
              "opponentUserId", reader)
        }
        2 -> {
          opponentName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("opponentName", "opponentName", reader)
        }
        3 -> {
          opponentImageUrl = nullableStringAdapter.fromJson(reader)
          // Bit 3 is the fourth parameter, opponentImageUrl; it clears even for an explicit null,
          // so that null replaces the default.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          fenroTraStack = nullableFenroTraStackAdapter.fromJson(reader)
          // Bit 4 is the fifth parameter, fenroTraStack.
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is all ones minus bits 3 and 4, reached only when both defaulted keys were read.
    // With only opponentImageUrl present the mask is 0xffffffef, so the else branch runs and
    // fenroTraStack takes its default.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are present.
      return AcceptPartnerInviteBottomSheetParams(
          workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
          opponentUserId = opponentUserId ?: throw Util.missingProperty("opponentUserId",
              "opponentUserId", reader),
          opponentName = opponentName ?: throw Util.missingProperty("opponentName",
              "opponentName", reader),
          opponentImageUrl = opponentImageUrl,
          fenroTraStack = fenroTraStack
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AcceptPartnerInviteBottomSheetParams> =
          this.constructorRef ?:
              AcceptPartnerInviteBottomSheetParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, FenroTraStack::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments follow the synthetic signature: the five properties, then the mask, then a
      // null marker. Values at set bits give way to the declared defaults.
      return localConstructor.newInstance(
          workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
          opponentUserId ?: throw Util.missingProperty("opponentUserId", "opponentUserId", reader),
          opponentName ?: throw Util.missingProperty("opponentName", "opponentName", reader),
          opponentImageUrl,
          fenroTraStack,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AcceptPartnerInviteBottomSheetParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes each property, nullable ones included; whether a null pair reaches the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("opponentUserId")
    intAdapter.toJson(writer, value_.opponentUserId)
    writer.name("opponentName")
    stringAdapter.toJson(writer, value_.opponentName)
    writer.name("opponentImageUrl")
    nullableStringAdapter.toJson(writer, value_.opponentImageUrl)
    writer.name("fenroTraStack")
    nullableFenroTraStackAdapter.toJson(writer, value_.fenroTraStack)
    writer.endObject()
  }
}
