package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.NextRecommendedContent4
import app.json.JsonReader
import app.json.JsonWriter

/**
 * JSON keys "id" and "title" map to contentId and contentTitle.
 */
object IdTitleAdapter2 : Resolver<NextRecommendedContent4> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "id",
            "title"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: NextRecommendedContent4) {
        writer.name("id")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.contentId)
        writer.name("title")
        Adapters.stringScalar.resolve(writer, customScalarAdapters, value.contentTitle)
    }

    /**
     * Both fields are required; a JSON null fails the String cast.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): NextRecommendedContent4 {
        var contentId: String? = null
        var contentTitle: String? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> contentId = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                1 -> contentTitle = Adapters.stringScalar.fetch(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Missing-field errors use the JSON key names, not the property names.
        return NextRecommendedContent4(
            contentId = contentId ?: ReaderErrors.missingField(reader, "id"),
            contentTitle = contentTitle ?: ReaderErrors.missingField(reader, "title")
        )
    }
}
