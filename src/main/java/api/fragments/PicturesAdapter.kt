/*
 * Converts a picture set, made of optional small and medium strings, to and from JSON for
 * Pictures. toJson and fromJson handle only the fields, leaving the enclosing object's braces to
 * the obj(false) wrapper that callers add.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [Pictures] as JSON.
 * @see Pictures
 */

object PicturesAdapter: Adapter<Pictures> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("small", "medium")

  override fun toJson(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: Pictures) {
    writer.name("small")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
    writer.name("medium")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):Pictures {
    var small:String? = null
    var medium:String? = null
    loop@ while (true) {
      // Fields may arrive in any order. An absent or null small or medium stays null, so {} gives
      // Pictures with both values null.
      when (reader.selectName(responseNames)) {
        0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Pictures(
        small = small,
         medium = medium,
    )
  }
}
