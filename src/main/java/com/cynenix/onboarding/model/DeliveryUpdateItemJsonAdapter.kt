/*
 * Converts DeliveryUpdateItem to and from a JSON object with the keys title, content and proTip,
 * using one shared String adapter. fromJson collects each known key into a nullable local and
 * ignores unknown keys. It constructs the item after endObject, so a null or absent key throws
 * instead of producing a partial item. toJson always writes the three keys in the same order.
 */
package com.cynenix.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryUpdateItemJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryUpdateItem>() {
  /**
   * The indexes 0, 1 and 2 that selectName returns follow this order and must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "proTip")

  /**
   * A single adapter serves all three fields because they share the String type and have no
   * qualifier annotations (emptySet).
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): DeliveryUpdateItem {
    var title: String? = null
    var content: String? = null
    var proTip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A null for any key throws immediately with that key's name; a key that appears twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> content = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("content", "content", reader)
        2 -> proTip = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("proTip", "proTip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in field order, so if both title and proTip are absent, the error reports title.
    return DeliveryUpdateItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        proTip = proTip ?: throw Util.missingProperty("proTip", "proTip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryUpdateItem?) {
    // Null is refused here; callers that need JSON null must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("proTip")
    stringAdapter.toJson(writer, value_.proTip)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeliveryUpdateItem").append(')') }
}
