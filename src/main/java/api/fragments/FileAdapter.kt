/*
 * Converts between a JSON object with keys id, identifier, url and fileName and an EmptyImage,
 * reading the keys in any order and writing them in a fixed order. Both methods handle only the
 * fields. SectionAdapter wraps this adapter with obj(false), which opens and closes the
 * surrounding JSON object, so fromJson expects the reader to be inside it already.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.EmptyImage

object FileAdapter : Adapter<EmptyImage> {
    /**
     * Each position in this list is the index that a when branch in fromJson matches, so the list
     * and the branches must change together.
     */
    val fieldNames = listOf("id", "identifier", "url", "fileName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyImage {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters) as String
                3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> {
                    // missingField throws, so an object without id, url or fileName fails here,
                    // while a missing identifier stays null.
                    if (id == null) missingField(reader, "id")
                    if (url == null) missingField(reader, "url")
                    if (fileName == null) missingField(reader, "fileName")
                    return EmptyImage(id, identifier, url, fileName)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmptyImage) {
        val value = value as EmptyImage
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
