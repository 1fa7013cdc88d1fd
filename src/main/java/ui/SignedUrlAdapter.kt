package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.ImageAlt
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a single required "url" key to ImageAlt.
 */
object SignedUrlAdapter : Resolver<ImageAlt> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "url"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ImageAlt) {
        writer.name("url")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): ImageAlt {
        var url: String? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                // A JSON null fails the String cast instead of reaching the missing-field error.
                0 -> url = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // If "url" never appeared, missingField reports it by name.
        return ImageAlt(
            url = url ?: ReaderErrors.missingField(reader, "url")
        )
    }
}
