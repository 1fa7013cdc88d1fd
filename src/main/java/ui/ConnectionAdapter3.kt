/*
 * Serializes a paged rankings connection made of an edges list, an aggregate and page info,
 * handing each part to its own object adapter. toJson writes the three keys in list order.
 * fromJson reads them in whatever order they arrive and needs all three before it builds the
 * RankingsConnection.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge2
import app.graphql.ForwardCursorPageInfo
import app.graphql.RankingsAggregate
import app.graphql.RankingsConnection

object ConnectionAdapter3 : Adapter<RankingsConnection> {
    val RESPONSE_NAMES = listOf("edges", "aggregate", "pageInfo")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingsConnection) {
        writer.also { w ->
            val arg = "edges"
            w.name(arg)
        }
        // The list adapter writes a JSON array whose elements may each be null, which matches the
        // nullable element type used when reading.
        RankedNodeAdapter2.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.edges as List<Edge2?>)
        writer.also { w ->
            val arg = "aggregate"
            w.name(arg)
        }
        CountAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.aggregate)
        writer.also { w ->
            val arg = "pageInfo"
            w.name(arg)
        }
        PageInfoAdapter5.obj(false).nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingsConnection {
        var edges: List<*>? = null
        var aggregate: RankingsAggregate? = null
        var pageInfo: ForwardCursorPageInfo? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = RankedNodeAdapter2.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                1 -> aggregate = CountAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> pageInfo = PageInfoAdapter5.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The arguments are positional, so they must stay in the constructor's order: edges,
        // aggregate, pageInfo. The edges are copied into a new ArrayList. An empty array passes as
        // an empty list, because only null triggers missingField.
        return RankingsConnection(
                ArrayList(edges ?: missingField(reader, "edges")),
                aggregate ?: missingField(reader, "aggregate"),
                pageInfo ?: missingField(reader, "pageInfo")
        )
    }
}
