/*
 * Maps an object whose only selected field is a required title string to NextRecommendedContent
 * and back.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NextRecommendedContent
object TitleAdapter : Adapter<NextRecommendedContent> {
    val RESPONSE_NAMES = listOf("title")

    /**
     * Writes only the title key. Opening and closing the enclosing object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextRecommendedContent) {
        value as NextRecommendedContent
        writer.also { w ->
            val arg = "title"
            w.name(arg)
        }
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextRecommendedContent {
        var title: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // An absent title leaves the local null, so missingField throws instead of building the
        // value.
        return NextRecommendedContent(title = title ?: missingField(reader, "title"))
    }
}
