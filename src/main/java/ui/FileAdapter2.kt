/*
 * Converts an Image to and from JSON object fields: id, url and fileName are required strings, and
 * identifier may be null. fromJson reads the keys in any order and keeps the last value seen for
 * each. Only after the object's names run out does it check the required ones.
 */
package ui

import app.adapters.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.Image

object FileAdapter2 : Adapter<Image> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // identifier goes through NullableStringAdapter, so a null value is written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the checks run in this order: an object lacking both url and
        // fileName reports url. The throws also let the compiler treat the three required values
        // as non-null below.
        if (id == null) missingField(reader, "id")
        if (url == null) missingField(reader, "url")
        if (fileName == null) missingField(reader, "fileName")
        return Image(id, identifier, url, fileName)
    }

    val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")
}
