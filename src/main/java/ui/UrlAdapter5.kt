/*
 * Maps an ImageRef to and from a JSON object whose one field is the required string "url".
 * fromJson throws through missingField when "url" is absent, and toJson writes just that field
 * into an object that is already open.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageRef

object UrlAdapter5 : Adapter<ImageRef> {
  val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageRef {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ImageRef(
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageRef) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
