package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.SessionsAggregate
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Holds one required count; zero is a valid value.
 */
object CountAdapter4 : Resolver<SessionsAggregate> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "count"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: SessionsAggregate) {
        writer.name("count")
        Adapters.intScalar.resolve(writer, customScalarAdapters, value.count)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): SessionsAggregate {
        var count: Int? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                // A JSON null fails the cast to Int.
                0 -> count = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                else -> break
            }
        }
        // Throws if "count" never appeared.
        return SessionsAggregate(
            count = count ?: ReaderErrors.missingField(reader, "count")
        )
    }
}
