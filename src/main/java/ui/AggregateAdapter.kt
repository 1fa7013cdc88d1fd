package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.Rankings
import app.graphql.SessionsAggregate
import app.json.JsonReader
import app.json.JsonWriter

object AggregateAdapter : Resolver {

    /**
     * Index 0 is the only field fetch accepts; anything else ends the read.
     */
    val aggregateKeys = listOf(
        "aggregate"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val sessionsAggregates = value as Rankings
        writer.value("aggregate")
        Adapters.wrap(CountAdapter4, false).resolve(writer, customScalarAdapters, sessionsAggregates.aggregate)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var aggregate: SessionsAggregate? = null

        while (true) {
            when (reader.indexOf(aggregateKeys)) {
                // The nested object is handled by CountAdapter4 and typed as SessionsAggregate.
                0 -> aggregate = Adapters.wrap(CountAdapter4, false).fetch(reader, customScalarAdapters) as SessionsAggregate?
                else -> return Rankings(
                    aggregate = aggregate ?: ReaderErrors.missingField(reader, "aggregate")
                )
            }
        }
    }
}
