package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Adapter for Image; reads the same keys as FileAdapter but builds Image.
 */
object ResourceAdapter : Resolver {
    /**
     * Branch numbers in fetch follow this order.
     */
    val fieldNames = listOf("id", "identifier", "url", "fileName")
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                // identifier is optional; only id, url and fileName are checked after the loop.
                1 -> identifier = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                3 -> fileName = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                else -> {
                    // Reached once indexOf returns an index outside 0..3, ending the object.
                    if (id == null) ReaderErrors.missingField(reader, "id")
                    if (url == null) ReaderErrors.missingField(reader, "url")
                    if (fileName == null) ReaderErrors.missingField(reader, "fileName")
                    return Image(id, identifier, url, fileName)
                }
            }
        }
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // Values of any other type fail this cast.
        val value = value as Image
        writer.value("id")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.value("identifier")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.identifier)
        writer.value("url")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
        writer.value("fileName")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.fileName)
    }
}
