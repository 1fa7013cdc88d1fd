/*
 * Converts a Rankings value to and from JSON through its single required "aggregate" field. The
 * nested object goes to CountAdapter4 inside an obj(false) wrapper, which opens and closes that
 * inner object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Rankings
import app.graphql.SessionsAggregate
object AggregateAdapter : Adapter<Rankings> {

    val aggregateKeys = listOf(
        "aggregate"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rankings) {
        val sessionsAggregates = value as Rankings
        writer.name("aggregate")
        CountAdapter4.obj(false).toJson(writer, customScalarAdapters, sessionsAggregates.aggregate)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rankings {
        var aggregate: SessionsAggregate? = null

        while (true) {
            // selectName returns 0 for "aggregate" and -1 once no names remain, so the else branch
            // runs at the end of the object and throws through missingField if "aggregate" never
            // appeared.
            when (reader.selectName(aggregateKeys)) {
                0 -> aggregate = CountAdapter4.obj(false).fromJson(reader, customScalarAdapters) as SessionsAggregate?
                else -> return Rankings(
                    aggregate = aggregate ?: missingField(reader, "aggregate")
                )
            }
        }
    }
}
