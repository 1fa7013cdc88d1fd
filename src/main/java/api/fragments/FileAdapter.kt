package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Adapter for EmptyImage; id, url and fileName are required, while identifier may be null and is
 * not checked.
 */
object FileAdapter : Resolver {
    /**
     * Same key list as ResourceAdapter; the two differ only in the type they build.
     */
    val fieldNames = listOf("id", "identifier", "url", "fileName")
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.indexOf(fieldNames)) {
                // Non-null casts assume stringAdapter yields a value for these keys.
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                1 -> identifier = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                3 -> fileName = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                else -> {
                    // identifier is left unchecked, so an absent key gives a null identifier
                    // rather than an error.
                    if (id == null) ReaderErrors.missingField(reader, "id")
                    if (url == null) ReaderErrors.missingField(reader, "url")
                    if (fileName == null) ReaderErrors.missingField(reader, "fileName")
                    return EmptyImage(id, identifier, url, fileName)
                }
            }
        }
    }

    /**
     * Values that are not EmptyImage fail the cast.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val value = value as EmptyImage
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
