/*
 * Converts ProWorkout to and from a JSON object whose keys are video_url and routine_file for
 * those two properties and the property names for the rest. fromJson collects each field and
 * rejects explicit nulls on non-null fields. A bit mask records whether the two defaulted
 * parameters, videoUrl and routineData, appeared; missing required fields throw once the whole
 * object has been read. The mask decides between the plain constructor and a reflected synthetic
 * constructor cached in constructorRef. toJson emits all seven keys in declaration order.
 */
package com.cynenix.base.model.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ProWorkoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProWorkout>() {
  /**
   * Each key's position is the index selectName returns and the when branches below use, so
   * reordering this list changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "trainer",
      "description", "video_url", "routine_file", "routineData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Shared by videoUrl and routineData; unlike stringAdapter, a JSON null read through it is
   * stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "videoUrl")

  @Volatile
  private var constructorRef: Constructor<ProWorkout>? = null

  /**
   * 32 is the exact length of the result: 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProWorkout").append(')') }

  public override fun fromJson(reader: JsonReader): ProWorkout {
    var id: Int? = null
    var title: String? = null
    var trainer: String? = null
    var description: String? = null
    var videoUrl: String? = null
    var routineFile: String? = null
    var routineData: String? = null
    // Bit 4 (0x10) tracks videoUrl and bit 6 (0x40) tracks routineData, matching their parameter
    // positions; a set bit means the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> trainer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainer",
            "trainer", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // The error names both the property and its JSON key, routine_file.
        5 -> routineFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routineFile",
            "routine_file", reader)
        6 -> {
          routineData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffaf is -1 with bits 4 and 6 cleared, reached only when both defaulted keys were
    // present, even with null values. Example: with only video_url sent, mask0 is 0xffffffef, bit
    // 6 stays set, and the else branch lets routineData default to null.
    if (mask0 == 0xffffffaf.toInt()) {
      return ProWorkout(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          trainer ?: throw Util.missingProperty("trainer", "trainer", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          videoUrl,
          routineFile ?: throw Util.missingProperty("routineFile", "routine_file", reader),
          routineData,
      )
    } else {
      // Some defaulted properties were absent; the synthetic constructor fills them in from the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProWorkout> = this.constructorRef
          ?: ProWorkout::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker; a
      // defaulted parameter whose mask bit is set gets its default in place of the passed local.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          trainer ?: throw Util.missingProperty("trainer", "trainer", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          videoUrl,
          routineFile ?: throw Util.missingProperty("routineFile", "routine_file", reader),
          routineData,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProWorkout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("trainer")
    stringAdapter.toJson(writer, value.trainer)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("video_url")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.name("routine_file")
    stringAdapter.toJson(writer, value.routineFile)
    writer.name("routineData")
    nullableStringAdapter.toJson(writer, value.routineData)
    writer.endObject()
  }
}
