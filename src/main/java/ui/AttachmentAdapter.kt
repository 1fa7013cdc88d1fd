/*
 * Maps an EmptyImage to and from a flat JSON object with the four names in responseKeys. toJson
 * writes them in a fixed order, while fromJson accepts them in any order and then requires every
 * field except identifier.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.EmptyImage

object AttachmentAdapter : Adapter<EmptyImage> {
  /**
   * The position of each name here is the branch number that fromJson matches on, so reordering
   * this list means renumbering those branches.
   */
  val responseKeys: List<String> = listOf("id", "identifier", "url", "fileName")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmptyImage) {
    writer.apply {
      name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      name("identifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      name("fileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyImage {
    var id:kotlin.String? = null
    var identifier:kotlin.String? = null
    var url:kotlin.String? = null
    var fileName:kotlin.String? = null

    // A repeated name overwrites the earlier value, and the loop stops on any selectName result
    // outside 0 to 3.
    loop@ while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // id, url and fileName go through missingField, which throws when they were never read;
    // identifier may stay null.
    return EmptyImage(
      id = id ?: missingField(reader, "id"),
      identifier = identifier,
      url = url ?: missingField(reader, "url"),
      fileName = fileName ?: missingField(reader, "fileName")
    )
  }
}
