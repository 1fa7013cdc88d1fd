package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.HeroImage3
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a single required "url" key to HeroImage3.
 */
object UrlAdapter4 : Resolver<HeroImage3> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "url"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: HeroImage3) {
        writer.name("url")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.url)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): HeroImage3 {
        var url: String? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                // Null fails the String cast; absence is reported after the loop.
                0 -> url = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                else -> break
            }
        }
        return HeroImage3(
            url = url ?: ReaderErrors.missingField(reader, "url")
        )
    }
}
