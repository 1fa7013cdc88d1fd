/*
 * Maps an object holding one required url string to and from ImageUrl; WorkoutAdapter2 uses it,
 * made nullable, for a workout's image.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageUrl
internal object ImageAdapter : Adapter<ImageUrl> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl {
        var url: String? = null
        // Only index 0 exists, so the loop ends on -1; if url appears twice, the last value is
        // kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        return ImageUrl(
            url = url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
}
