/*
 * Maps the four-field file object to and from Image2. fromJson collects values until the reader
 * reports no further listed name and then checks the required ones; toJson emits all four names in
 * a fixed order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Image2

object FileInfoAdapter : Adapter<Image2> {
    val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null

        // Indices 0 to 3 follow RESPONSE_NAMES, so adding a field means adding its name to the
        // list and a matching branch here. For instance,
        // {"fileName":"a.png","id":"1","url":"u","identifier":null} fills every variable, with
        // identifier as null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // identifier uses NullableStringAdapter and is the only field allowed to stay null.
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, url and fileName are required; a missing one goes to missingField, naming that field.
        return Image2(
                id = id ?: missingField(reader, "id"),
                identifier = identifier,
                url = url ?: missingField(reader, "url"),
                fileName = fileName ?: missingField(reader, "fileName")
        )
    }

    /**
     * Only name/value pairs are written; opening and closing the object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image2) {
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
