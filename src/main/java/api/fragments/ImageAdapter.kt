package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Adapter for UrlImage, whose only field is url.
 */
object ImageAdapter : Resolver {
    val fieldNames = listOf("url")
    /**
     * Loops over object keys until indexOf returns an index other than 0, then requires url.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var url: String? = null
        while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                else -> {
                    if (url == null) ReaderErrors.missingField(reader, "url")
                    return UrlImage(url)
                }
            }
        }
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // Any value that is not a UrlImage fails this cast with a ClassCastException.
        val value = value as UrlImage
        writer.value("url")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
    }
}
