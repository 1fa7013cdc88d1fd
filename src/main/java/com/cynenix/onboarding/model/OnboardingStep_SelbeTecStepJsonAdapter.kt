/*
 * Converts SelbeTecStep to and from JSON, mapping the JSON keys "step" and "content" onto the
 * Kotlin properties name and description. fromJson fills seven nullable locals in whatever order
 * the keys arrive and skips unknown keys. It builds the step only after endObject, so all seven
 * must be present and non-null. toJson writes them back under the same JSON keys in a fixed order,
 * so the output is read back by fromJson.
 */
package com.cynenix.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingStep_SelbeTecStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardingStep.SelbeTecStep>() {
  /**
   * These are JSON names, not property names. Their positions 0 to 6 are the indexes that
   * selectName returns and that the when branches test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "step", "title", "content",
      "videoUrl", "secondaryButtonTitle", "secondaryButtonUrl")

  /**
   * One String adapter handles all seven fields, since each is a non-null String with no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): OnboardingStep.SelbeTecStep {
    var id: String? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var videoUrl: String? = null
    var secondaryButtonTitle: String? = null
    var secondaryButtonUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, selectName on "content" returns 3, which fills description. An unknown key
      // such as "order" returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error names both sides, name and step, so a null "step" in JSON can be traced to the
        // name property.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "step",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "content", reader)
        4 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl",
            "videoUrl", reader)
        5 -> secondaryButtonTitle = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("secondaryButtonTitle", "secondaryButtonTitle", reader)
        6 -> secondaryButtonUrl = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("secondaryButtonUrl", "secondaryButtonUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in this order. For example, a JSON object with only id gives an
    // error for name/step before any other field.
    return OnboardingStep.SelbeTecStep(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "step", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "content", reader),
        videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        secondaryButtonTitle = secondaryButtonTitle ?:
                throw Util.missingProperty("secondaryButtonTitle", "secondaryButtonTitle", reader),
        secondaryButtonUrl = secondaryButtonUrl ?:
                throw Util.missingProperty("secondaryButtonUrl", "secondaryButtonUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingStep.SelbeTecStep?) {
    // Null is refused; wrap this adapter with nullSafe to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // name and description are written under "step" and "content" so that fromJson reads them back
    // into the same properties.
    writer.name("step")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.description)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("secondaryButtonTitle")
    stringAdapter.toJson(writer, value_.secondaryButtonTitle)
    writer.name("secondaryButtonUrl")
    stringAdapter.toJson(writer, value_.secondaryButtonUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.SelbeTecStep").append(')') }
}
