package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.ImageData
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object PlainUrlAdapter : Resolver<ImageData> {

    /**
     * The "url" key is required: if it never appears, missingField is called instead of building
     * the object.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): ImageData {
        var url: String? = null
        // The last occurrence wins if the key repeats, and any unlisted key ends the loop.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            url = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        return ImageData(
            url = url ?: reader.missingField("url"),
        )
    }

    /**
     * Writes the name before the value, because the value adapter emits only the value.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ImageData) {
        writer.name("url")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("url")
}
