/*
 * An Apollo adapter that reads a trainer image's url field from JSON and writes it back.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TrainerImage

/**
 * Reads a trainer's image object, one required url field, into TrainerImage.
 */
object ProfileImageAdapter : Adapter<TrainerImage> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainerImage {
        var url: String? = null
        while (true) {
            // selectName returns the field's index in RESPONSE_NAMES, or -1 when no further listed
            // field follows, which breaks the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without url reaches missingField, which throws instead of building a
        // TrainerImage with a null url.
        return TrainerImage(url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrainerImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
