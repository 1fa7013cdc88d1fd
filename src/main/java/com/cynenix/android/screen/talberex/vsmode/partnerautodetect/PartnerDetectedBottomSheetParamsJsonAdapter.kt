/*
 * Converts PartnerDetectedBottomSheetParams to and from JSON with Moshi. fromJson requires
 * workoutId and uses one mask bit to track whether the fenroTraStack key appeared. When the key
 * appeared it calls the constructor directly; when it did not, the cached synthetic defaults
 * constructor fills in the default. toJson writes both properties in order.
 */
package com.cynenix.android.screen.talberex.vsmode.partnerautodetect

import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerDetectedBottomSheetParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartnerDetectedBottomSheetParams>() {
  /**
   * Positions 0 and 1 here are the branch numbers in fromJson's when; unknown names give -1 and
   * are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutId",
      "fenroTraStack")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "workoutId")

  private val nullableFenroTraStackAdapter: JsonAdapter<FenroTraStack?> =
      moshi.adapter(FenroTraStack::class.java, emptySet(), "fenroTraStack")

  /**
   * Filled on the first call that lacks fenroTraStack and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<PartnerDetectedBottomSheetParams>? = null

  /**
   * 54 is the exact length of the result: 21 + 32 + 1 characters.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PartnerDetectedBottomSheetParams").append(')')
  }

  override fun fromJson(reader: JsonReader): PartnerDetectedBottomSheetParams {
    var workoutId: Int? = null
    var fenroTraStack: FenroTraStack? = null
    // Bit 1 stands for fenroTraStack, the second constructor parameter; it clears once the
    // key is read, even with a null value.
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
          // An explicit null fails here as unexpectedNull, while an absent key fails after the
          // loop as missingProperty.
          workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId",
              "workoutId", reader)
        }
        1 -> {
          fenroTraStack = nullableFenroTraStackAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is all ones minus bit 1, reached only when the fenroTraStack key was read. For
    // {"workoutId":7} the mask stays -1, so the defaults constructor runs and fenroTraStack
    // becomes null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are present.
      return PartnerDetectedBottomSheetParams(
          workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
          fenroTraStack = fenroTraStack
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PartnerDetectedBottomSheetParams> =
          this.constructorRef ?: PartnerDetectedBottomSheetParams::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, FenroTraStack::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The mask and a null marker follow the two values, matching the signature looked up above.
      return localConstructor.newInstance(
          workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
          fenroTraStack,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PartnerDetectedBottomSheetParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call; a null fenroTraStack is emitted only if the writer
    // serializes nulls.
    writer.beginObject()
    writer.name("workoutId")
    intAdapter.toJson(writer, value_.workoutId)
    writer.name("fenroTraStack")
    nullableFenroTraStackAdapter.toJson(writer, value_.fenroTraStack)
    writer.endObject()
  }
}
