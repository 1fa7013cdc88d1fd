package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.ImageUrl
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object ImageAdapter : Resolver<ImageUrl> {

    /**
     * The "url" key is required, and if it is absent the reader's missingField handles it.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): ImageUrl {
        var url: String? = null
        // Repeated keys overwrite the earlier value, and any other key ends the scan.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            url = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        return ImageUrl(
            url = url ?: reader.missingField("url"),
        )
    }

    /**
     * This must write the same key name that the fetch method reads, or a round trip will fail.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ImageUrl) {
        writer.name("url")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("url")
}
