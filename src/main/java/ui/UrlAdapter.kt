package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.BadgeMarketingImage
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Reads and writes a BadgeMarketingImage as a JSON object with one required string field, "url".
 */
object UrlAdapter : Resolver<BadgeMarketingImage> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): BadgeMarketingImage {
        var url: String? = null
        while (true) {
            // indexOf returns the position of the next field name in responseNames; any other
            // result ends the loop.
            when (reader.indexOf(this.responseNames)) {
                0 -> url = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is non-null, so an absent "url" fails the whole read rather than yielding a
        // partial image.
        if (url == null) throw ReaderErrors.missingField(reader, "url")
        return BadgeMarketingImage(url)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: BadgeMarketingImage) {
        writer.value("url")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.url)
    }

    val responseNames = CollectionUtils.singletonList("url")

}
