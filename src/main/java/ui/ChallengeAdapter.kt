/*
 * Converts a recommended-content record between its JSON object and a NextRecommendedContent2
 * value. toJson writes six fields in the fixed order of RESPONSE_NAMES. fromJson accepts the
 * fields in any order: it matches each key against that list and holds each value in a local
 * variable until the object ends. Only title and id are required.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NextRecommendedContent2

object ChallengeAdapter : Adapter<NextRecommendedContent2> {
    /**
     * The position of each name is the branch number used in fromJson, so reordering or inserting
     * entries here means renumbering the when branches to match.
     */
    val RESPONSE_NAMES = listOf("title", "id", "comboLevel", "type",
            "imageUrl", "trainerName")

    /**
     * Emits only name/value pairs and never opens or closes an object, so the caller must already
     * have begun the enclosing JSON object. A null optional property is written as JSON null, not
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextRecommendedContent2) {
        writer.also { w ->
            val arg = "title"
            w.name(arg)
        }
        val stringAdapter = StringAdapter
        stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.also { w ->
            val arg = "id"
            w.name(arg)
        }
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.also { w ->
            val arg = "comboLevel"
            w.name(arg)
        }
        val nullableStringAdapter = NullableStringAdapter
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.comboLevel)
        writer.also { w ->
            val arg = "type"
            w.name(arg)
        }
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.also { w ->
            val arg = "imageUrl"
            w.name(arg)
        }
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.also { w ->
            val arg = "trainerName"
            w.name(arg)
        }
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.trainerName)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextRecommendedContent2 {
        var title: String? = null
        var id: String? = null
        var comboLevel: String? = null
        var type: String? = null
        var imageUrl: String? = null
        var trainerName: String? = null
        // The loop ends as soon as selectName gives an index outside the list. A key seen twice
        // keeps its last value, because each branch simply reassigns.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> comboLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                5 -> trainerName = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // For example, {"id":"7","type":null} leaves title null, so missingField throws.
        // {"title":"A","id":"7"} builds a value whose four optional fields are null.
        return NextRecommendedContent2(
                title = title ?: missingField(reader, "title"),
                id = id ?: missingField(reader, "id"),
                comboLevel = comboLevel,
                type = type,
                imageUrl = imageUrl,
                trainerName = trainerName
        )
    }
}
