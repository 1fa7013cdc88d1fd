package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.NextRecommendedContent2
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a NextRecommendedContent2; only "title" and "id" are required, the other four strings are
 * nullable.
 */
object ChallengeAdapter : Resolver {
    val RESPONSE_NAMES = listOf("title", "id", "comboLevel", "type",
            "imageUrl", "trainerName")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as NextRecommendedContent2
        writer.also { w ->
            val arg = "title"
            w.value(arg)
        }
        // One string adapter is fetched once and reused for title and id.
        val stringAdapter = Adapters.stringAdapter
        stringAdapter.resolve(writer, customScalarAdapters, value.title)
        writer.also { w ->
            val arg = "id"
            w.value(arg)
        }
        stringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.also { w ->
            val arg = "comboLevel"
            w.value(arg)
        }
        // One nullable string adapter is fetched once and reused for the four optional fields.
        val nullableStringAdapter = Adapters.nullableStringAdapter
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.comboLevel)
        writer.also { w ->
            val arg = "type"
            w.value(arg)
        }
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.type)
        writer.also { w ->
            val arg = "imageUrl"
            w.value(arg)
        }
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.imageUrl)
        writer.also { w ->
            val arg = "trainerName"
            w.value(arg)
        }
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.trainerName)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var title: String? = null
        var id: String? = null
        var comboLevel: String? = null
        var type: String? = null
        var imageUrl: String? = null
        var trainerName: String? = null
        loop@ while (true) {
            // Indices follow RESPONSE_NAMES order: 0 title, 1 id, 2 comboLevel, 3 type, 4
            // imageUrl, 5 trainerName; the branches must change with that list.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                1 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> comboLevel = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                3 -> type = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                4 -> imageUrl = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                5 -> trainerName = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // Only title and id raise a missing-field error; the other four fields stay null when
        // absent.
        return NextRecommendedContent2(
                title = title ?: ReaderErrors.missing(reader, "title"),
                id = id ?: ReaderErrors.missing(reader, "id"),
                comboLevel = comboLevel,
                type = type,
                imageUrl = imageUrl,
                trainerName = trainerName
        )
    }
}
