/*
 * Converts a ProgramsConnection to and from a JSON object holding an edges array, an aggregate
 * object and a pageInfo object, all three required. Each key goes to its own nested adapter. The
 * read side copies the parsed edges into a new ArrayList before building the result.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BotsAggregate
import app.graphql.PageInfo5
import app.graphql.ProgramsConnection

object WorkoutConnectionAdapter : Adapter<ProgramsConnection> {
    val RESPONSE_NAMES:List<String> = listOf("edges", "aggregate",
        "pageInfo")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):ProgramsConnection {
        var edges:List<Any>? = null
        var aggregate:BotsAggregate? = null
        var pageInfo:PageInfo5? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array and applies NodeResponseAdapter, wrapped by
                // obj(false), to each element.
                0 -> edges =
                    NodeResponseAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> aggregate = CountAdapter6.obj(false).fromJson(reader, customScalarAdapters)
                2 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (edges == null) missingField(reader, "edges")
        if (aggregate == null) missingField(reader, "aggregate")
        if (pageInfo == null) missingField(reader, "pageInfo")
        // edges, aggregate and pageInfo are smart-cast to non-null after the checks, and
        // ArrayList(edges) gives the connection its own copy of the list.
        return ProgramsConnection(ArrayList(edges), aggregate, pageInfo)
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:ProgramsConnection) {
        writer.name("edges")
        // The list is written with toJson, the write counterpart of the fromJson used above.
        NodeResponseAdapter.obj(false).list().toJson(writer,
            customScalarAdapters, value.edges as List<Any>)
        writer.name("aggregate")
        // Writing uses the same CountAdapter6 and PageInfoAdapter wrappers as reading, so the
        // nested objects keep the shape fromJson expects.
        CountAdapter6.obj(false).toJson(writer,
            customScalarAdapters, value.aggregate)
        writer.name("pageInfo")
        PageInfoAdapter.obj(false).toJson(writer,
            customScalarAdapters, value.pageInfo)
    }
}
