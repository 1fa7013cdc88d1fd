/*
 * Reads and writes the url-only object behind CardImage2. It reads url in a loop, requires it, and
 * writes it back as one pair.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CardImage2

object PosterUrlAdapter : Adapter<CardImage2> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardImage2 {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null url goes to missingField, so this field is required.
        return CardImage2(
                url = url ?: missingField(reader, "url")
        )
    }

    /**
     * Only the url pair is written; the caller must already have opened the object and closes it
     * afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardImage2) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
