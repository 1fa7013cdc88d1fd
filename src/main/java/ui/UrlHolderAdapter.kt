/*
 * Reads and writes the url-only object behind AvatarAlt; url is required on read and is written
 * back as one name/value pair.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AvatarAlt
object UrlHolderAdapter : Adapter<AvatarAlt> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarAlt {
        var url: String? = null
        // The loop assigns only on index 0 and stops at the first other selectName result, so an
        // object with no url leaves url null for the check below.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null url goes to missingField, so this field is required.
        return AvatarAlt(
                url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvatarAlt) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
