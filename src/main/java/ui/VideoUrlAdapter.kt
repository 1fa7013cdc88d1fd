package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.EmptyImage2
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object VideoUrlAdapter : Resolver<EmptyImage2> {

    /**
     * "url" is required, and its absence goes to missingField.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): EmptyImage2 {
        var url: String? = null
        // The loop stops at any key that is not "url", keeping the last value read.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            url = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        return EmptyImage2(
            url = url ?: reader.missingField("url"),
        )
    }

    /**
     * The field is written under "url" so that fetch can read it back.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: EmptyImage2) {
        writer.name("url")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("url")
}
