/*
 * Reads and writes the url-only object behind CardImage; url is required when reading and is
 * written back under the same name.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CardImage
object ThumbnailUrlAdapter : Adapter<CardImage> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardImage {
        var url: String? = null
        // For input {"url":"t.jpg"}, the loop assigns url once and stops on the next selectName
        // result, which is not 0, giving CardImage(url = "t.jpg").
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null url goes to missingField, so this field is required.
        return CardImage(
                url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
