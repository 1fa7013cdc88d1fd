package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.NextRecommendedContent
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes the required "title" string of NextRecommendedContent.
 */
object TitleAdapter : Resolver {
    val RESPONSE_NAMES = listOf("title")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as NextRecommendedContent
        writer.also { w ->
            val arg = "title"
            w.value(arg)
        }
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var title: String? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // An absent title is reported as a missing field rather than defaulting to an empty
        // string.
        return NextRecommendedContent(title = title ?: ReaderErrors.missing(reader, "title"))
    }
}
