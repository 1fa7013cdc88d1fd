/*
 * Converts a JSON object with keys id, identifier, url and fileName to an Image and back, using
 * the same key set FileAdapter uses for EmptyImage. LevelAdapter applies it through obj(false),
 * which supplies the surrounding braces. So fromJson starts inside the object, and toJson writes
 * only the four name and value pairs.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Image

object ResourceAdapter : Adapter<Image> {
    val fieldNames = listOf("id", "identifier", "url", "fileName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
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
                    // missingField throws, so only identifier may be absent. With the other three
                    // confirmed, Kotlin passes them to Image as non-null Strings.
                    if (id == null) missingField(reader, "id")
                    if (url == null) missingField(reader, "url")
                    if (fileName == null) missingField(reader, "fileName")
                    return Image(id, identifier, url, fileName)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        val value = value as Image
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // identifier is written even when null, so the output always has all four keys.
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    }
}
