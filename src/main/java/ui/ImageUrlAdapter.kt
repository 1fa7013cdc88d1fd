/*
 * Reads and writes the url-only object behind Avatar; url is required on read and is written every
 * time.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Avatar
object ImageUrlAdapter : Adapter<Avatar> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
        var url: String? = null
        // Only index 0 assigns anything, and the first selectName result other than 0 ends the
        // loop, leaving url as last read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null url goes to missingField, so this field is required, not optional.
        return Avatar(
                url = url ?: missingField(reader, "url")
        )
    }

    /**
     * Writes one pair, url, without opening or closing an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Avatar) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
