package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.PictureVariants
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

/**
 * Adapter for PictureVariants; all three sizes are optional, so no missing-field checks follow the
 * loop.
 */
object ImageSizesAdapter : Resolver<PictureVariants> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): PictureVariants {
        var large: String? = null
        var medium: String? = null
        var small: String? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // A field absent from the JSON and a field sent as null both leave the variable
                // null, so the two cases cannot be told apart after reading.
                0 -> large = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
                1 -> medium = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
                2 -> small = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // Returns an object even when every size is null, such as for an empty JSON object.
        return PictureVariants(large, medium, small)
    }

    /**
     * All three keys are always written, null or not.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: PictureVariants) {
        writer.value("large")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.large)
        writer.value("medium")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.medium)
        writer.value("small")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.small)
    }

    val responseNames = CollectionUtils.listOf(arrayOf("large", "medium", "small"))

}
