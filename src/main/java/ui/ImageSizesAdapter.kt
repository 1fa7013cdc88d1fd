/*
 * Converts an object of three optional image strings, large, medium and small, to and from
 * PictureVariants.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PictureVariants
object ImageSizesAdapter : Adapter<PictureVariants> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureVariants {
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so a missing key and a JSON null both leave that size null. An
        // empty object gives PictureVariants(null, null, null) instead of an error.
        return PictureVariants(large, medium, small)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PictureVariants) {
        // All three names are always written, with JSON null for any size that is null, so the
        // output has every key even when the input lacked some.
        writer.name("large")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
        writer.name("medium")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
        writer.name("small")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
    }

    val responseNames = listOf("large", "medium", "small")

}
