/*
 * Converts segmentation data, made of an optional list of tag strings and an optional segment
 * string, between JSON and Segmentation. Reads and writes cover only the fields;
 * UserProfileAdapter supplies the object braces by wrapping this adapter in obj(false).
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [Segmentation] as JSON.
 * @see Segmentation
 */

object SegmentationAdapter: Adapter<Segmentation> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("tags", "segment")

  override fun toJson(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: Segmentation) {
    writer.name("tags")
     // The list adapter is wrapped in nullable() so a null tags value is written as JSON null
     // instead of as an empty list.
     NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
             value.tags)
    writer.name("segment")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.segment)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):Segmentation {
    var tags:List<String?>? = null
    var segment:String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // The list and each tag may be null independently. "tags": null gives null, while ["a",
        // null] gives a two-item list whose second entry is null.
        0 -> tags = NullableStringAdapter.list().nullable().fromJson(reader,
                customScalarAdapters)
        1 -> segment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Segmentation(
        tags = tags,
         segment = segment,
    )
  }
}
