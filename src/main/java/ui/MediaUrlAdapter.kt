/*
 * Reads and writes BackgroundImage with a single required url, using the app's own Resolver,
 * JsonReader and Adapters types instead of the Apollo ones the other adapters here use.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.BackgroundImage
import app.json.JsonReader
import app.json.JsonWriter
import java.util.Collections as CollectionUtils

internal object MediaUrlAdapter : Resolver<BackgroundImage> {

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): BackgroundImage {
        var url: String? = null
        // Keeps reading while indexOf gives 0, the position of url in RESPONSE_NAMES; if url never
        // appears, reader.missingField is called for it.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            url = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        return BackgroundImage(
            url = url ?: reader.missingField("url"),
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: BackgroundImage) {
        writer.name("url")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("url")
}
