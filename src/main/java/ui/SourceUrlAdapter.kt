/*
 * Converts Image4 to and from JSON holding one required url string, using StringAdapter both ways.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Image4
internal object SourceUrlAdapter : Adapter<Image4> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image4 {
        var url: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // url stays null when the key never appears, and missingField then throws instead of
        // building an Image4 with no url.
        return Image4(
            url = url ?: missingField(reader, "url"),
        )
    }

    /**
     * Writes only the url key, matching the single name in RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image4) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
}
