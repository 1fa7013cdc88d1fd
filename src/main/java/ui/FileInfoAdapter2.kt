/*
 * Reads an ImageAsset from a JSON object and writes it back with id, identifier, url and fileName
 * in that order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageAsset

object FileInfoAdapter2 : Adapter<ImageAsset> {
  @JvmField
  val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageAsset {
    var id: String? = null
    var identifier: String? = null
    var url: String? = null
    var fileName: String? = null
    loop@ while(true) {
      // Indexes follow RESPONSE_NAMES order; a result outside 0 to 3 leaves the loop.
      when (reader.selectName(FileInfoAdapter2.RESPONSE_NAMES)) {
      0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // identifier uses the nullable adapter and has no check below, so a JSON null or a missing
        // key both give null.
        1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws, so for input {"id":"a","url":"u"} reading stops at the fileName check
    // and no ImageAsset is built.
    if (id == null) {
      missingField(reader, "id")
    }

    if (url == null) {
      missingField(reader, "url")
    }

    if (fileName == null) {
      missingField(reader, "fileName")
    }

    return ImageAsset(id, identifier, url, fileName)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageAsset) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("identifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("fileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }
}
