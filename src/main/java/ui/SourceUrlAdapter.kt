package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.Image4
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object SourceUrlAdapter : Resolver<Image4> {

    /**
     * "url" must be present; when it is absent, the reader's missingField is used.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Image4 {
        var url: String? = null
        // Any unlisted key ends the loop, and a repeated "url" replaces the earlier value.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            url = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        return Image4(
            url = url ?: reader.missingField("url"),
        )
    }

    /**
     * Emits only the "url" field, matching the single name in RESPONSE_NAMES.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Image4) {
        writer.name("url")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("url")
}
