/*
 * Reads and writes the file record Image3. fetch gathers four keys and requires id, url and
 * fileName, while identifier may be missing; resolve writes the same four keys in fieldNames
 * order.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Image3
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

object VideoFileAdapter : Resolver<Any> {
    val fieldNames = listOf(
        "id",
        "identifier",
        "url",
        "fileName",
    )

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Image3 {
        var id: String? = null
        // identifier is a string here and the only optional field, so the Image3 built below may
        // hold null for it.
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> identifier = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> url = Adapters.stringAdapter.read(reader, customScalarAdapters)
                3 -> fileName = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks run id, url, fileName in that order; the first key still null after the loop
        // is reported through missingField.
        return Image3(
            id = id ?: throw ReaderErrors.missingField(reader, "id"),
            identifier = identifier,
            url = url ?: throw ReaderErrors.missingField(reader, "url"),
            fileName = fileName ?: throw ReaderErrors.missingField(reader, "fileName")
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // value arrives as Any under Resolver<Any>, so it is cast to Image3; any other type fails
        // here before a key is written.
        val image3 = value as Image3
        writer.name("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, image3.id)
        writer.name("identifier")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, image3.identifier)
        writer.name("url")
        Adapters.stringAdapter.write(writer, customScalarAdapters, image3.url)
        writer.name("fileName")
        Adapters.stringAdapter.write(writer, customScalarAdapters, image3.fileName)

    }
}
