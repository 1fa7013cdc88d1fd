package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.EmptyImage
import app.json.JsonReader
import app.json.JsonWriter
import xx.ReaderErrors

/**
 * Reads and writes EmptyImage as a JSON object, matching fields by name against responseKeys.
 */
object AttachmentAdapter : Resolver<EmptyImage> {
  val responseKeys: List<String> = listOf("id", "identifier", "url", "fileName")

  override fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: EmptyImage) {
    writer.apply {
      name("id")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      name("identifier")
      Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.identifier)
      name("url")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
      name("fileName")
      Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.fileName)
    }
  }

  /**
   * Fields may arrive in any order; each match sets its variable and the first unknown key ends
   * the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: ResponseMap): EmptyImage {
    var id:kotlin.String? = null
    var identifier:kotlin.String? = null
    var url:kotlin.String? = null
    var fileName:kotlin.String? = null

    loop@ while (true) {
      when (reader.indexOf(responseKeys)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> fileName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // identifier may stay null, but a missing id, url or fileName is reported through
    // ReaderErrors.missingField.
    return EmptyImage(
      id = id ?: ReaderErrors.missingField(reader, "id"),
      identifier = identifier,
      url = url ?: ReaderErrors.missingField(reader, "url"),
      fileName = fileName ?: ReaderErrors.missingField(reader, "fileName")
    )
  }
}
