/*
 * Maps a NextRecommendedContent4 to and from a JSON object with two required strings, id and
 * title. toJson writes them in a fixed order, while fromJson accepts them in any order by matching
 * each name to its position in RESPONSE_NAMES.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NextRecommendedContent4

object IdTitleAdapter2 : Adapter<NextRecommendedContent4> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "id",
            "title"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextRecommendedContent4) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextRecommendedContent4 {
        var contentId: String? = null
        var contentTitle: String? = null
        // Index 0 is id and 1 is title, so the list order and the when branches must stay aligned.
        // Any other index ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> contentTitle = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Either string missing from the payload makes missingField fail, naming that field.
        return NextRecommendedContent4(
            id = contentId ?: missingField(reader, "id"),
            title = contentTitle ?: missingField(reader, "title")
        )
    }
}
