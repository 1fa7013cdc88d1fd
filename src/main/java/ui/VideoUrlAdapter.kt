/*
 * Converts EmptyImage2, an object with one required url string, to and from JSON through
 * StringAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.EmptyImage2
internal object VideoUrlAdapter : Adapter<EmptyImage2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmptyImage2 {
        var url: String? = null
        // RESPONSE_NAMES holds only url, so selectName yields 0 or -1; a second url key replaces
        // the first, and an absent one ends in missingField.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        return EmptyImage2(
            url = url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmptyImage2) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
}
