/*
 * Converts a TutorialsConnection into the three JSON fields edges, pageInfo and aggregate, and
 * back. toJson writes them in that order, each through its own object adapter with buffering off.
 * fromJson accepts them in any order because selectName reports the matching position in
 * RESPONSE_NAMES, and all three must be present before the connection is built.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.CursorPageInfo
import app.graphql.Edge3
import app.graphql.TutorialsAggregate
import app.graphql.TutorialsConnection

object EdgesPageInfoAggregateAdapter : Adapter<TutorialsConnection> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TutorialsConnection,
    ) {
        val v = value
        writer.name("edges")
        // Edges are written as a list of Edge3 objects through NodeAdapter5, while pageInfo and
        // aggregate below are single objects.
        NodeAdapter5.obj(false).list().toJson(writer, customScalarAdapters, v.edges as List<Edge3>)
        writer.name("pageInfo")
        PageInfoAdapter6.obj(false).toJson(writer, customScalarAdapters, v.pageInfo)
        writer.name("aggregate")
        CountAdapter5.obj(false).toJson(writer, customScalarAdapters, v.aggregate)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TutorialsConnection {
        var edges: List<Edge3>? = null
        var pageInfo: CursorPageInfo? = null
        var aggregate: TutorialsAggregate? = null

        while (true) {
            // For keys arriving as pageInfo, edges, aggregate, branches 1, 0 and 2 run in turn,
            // and the loop stops at the first result outside 0..2.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = NodeAdapter5.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter6.obj(false).fromJson(reader, customScalarAdapters) as CursorPageInfo?
                2 -> aggregate = CountAdapter5.obj(false).fromJson(reader, customScalarAdapters) as TutorialsAggregate?
                else ->
                    break
            }
        }

        // Any of the three keys left unread falls back to missingField with its own name.
        return TutorialsConnection(
            ArrayList(edges ?: missingField(reader, "edges")),
            pageInfo ?: missingField(reader, "pageInfo"),
            aggregate ?: missingField(reader, "aggregate"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "edges",
            "pageInfo",
            "aggregate",
        )
}
