package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.TutorialsAggregate
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes the required integer "count" of a TutorialsAggregate.
 */
object CountAdapter5 : Resolver {
    val RESPONSE_NAMES = listOf("count")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as TutorialsAggregate
        writer.also { w ->
            val arg = "count"
            w.value(arg)
        }
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.count)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var count: Int? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> count = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                else -> break@loop
            }
        }
        // A count of zero is kept as is; only an absent value reports a missing field.
        return TutorialsAggregate(count = count ?: ReaderErrors.missing(reader, "count"))
    }
}
