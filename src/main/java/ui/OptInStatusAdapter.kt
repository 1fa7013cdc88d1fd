package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.OptInProgram
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps an OptInProgram; "isOptedIn" and "programId" are required, while both dates are nullable
 * strings.
 */
object OptInStatusAdapter : Resolver {
    val RESPONSE_NAMES = listOf("isOptedIn", "optInDate", "optOutDate",
            "programId")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as OptInProgram
        writer.also { w ->
            val arg = "isOptedIn"
            w.value(arg)
        }
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.isOptedIn)
        writer.also { w ->
            val arg = "optInDate"
            w.value(arg)
        }
        // One nullable string adapter is fetched once and reused for both date fields.
        val nullableStringAdapter = Adapters.nullableStringAdapter
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.optInDate)
        writer.also { w ->
            val arg = "optOutDate"
            w.value(arg)
        }
        nullableStringAdapter.resolve(writer, customScalarAdapters, value.optOutDate)
        writer.also { w ->
            val arg = "programId"
            w.value(arg)
        }
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.programId)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var isOptedIn: Boolean? = null
        var optInDate: String? = null
        var optOutDate: String? = null
        var programId: String? = null
        loop@ while (true) {
            // Indices follow RESPONSE_NAMES order: 0 isOptedIn, 1 optInDate, 2 optOutDate, 3
            // programId; reordering that list needs these branches changed to match.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> isOptedIn = Adapters.booleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                1 -> optInDate = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> optOutDate = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                3 -> programId = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // Only the non-null fields are checked; the dates stay null when absent.
        return OptInProgram(
                isOptedIn = isOptedIn ?: ReaderErrors.missing(reader, "isOptedIn"),
                optInDate = optInDate,
                optOutDate = optOutDate,
                programId = programId ?: ReaderErrors.missing(reader, "programId")
        )
    }
}
