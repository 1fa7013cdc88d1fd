package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.ForwardCursorPageInfo
import app.graphql.RankingsAggregate
import app.graphql.RankingsConnection
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a RankingsConnection holding edges, an aggregate and page info, each delegated to its own
 * adapter.
 */
object ConnectionAdapter3 : Resolver {
    val RESPONSE_NAMES = listOf("edges", "aggregate", "pageInfo")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as RankingsConnection
        writer.also { w ->
            val arg = "edges"
            w.value(arg)
        }
        // The list itself is required, but each element may be null, so null entries stay in the
        // list.
        Adapters.list(Adapters.nullable(RankedNodeAdapter2, false)).resolve(writer, customScalarAdapters, value.edges)
        writer.also { w ->
            val arg = "aggregate"
            w.value(arg)
        }
        Adapters.nullable(CountAdapter3, false).resolve(writer, customScalarAdapters, value.aggregate)
        writer.also { w ->
            val arg = "pageInfo"
            w.value(arg)
        }
        Adapters.nullable(PageInfoAdapter5, false).resolve(writer, customScalarAdapters, value.pageInfo)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        // Kept as List<*> because elements come back untyped from the list adapter.
        var edges: List<*>? = null
        var aggregate: RankingsAggregate? = null
        var pageInfo: ForwardCursorPageInfo? = null
        loop@ while (true) {
            // Indices follow RESPONSE_NAMES order: 0 edges, 1 aggregate, 2 pageInfo.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> edges = Adapters.list(Adapters.nullable(RankedNodeAdapter2, false)).fetch(reader, customScalarAdapters) as List<*>?
                1 -> aggregate = Adapters.nullable(CountAdapter3, false).fetch(reader, customScalarAdapters) as RankingsAggregate?
                2 -> pageInfo = Adapters.nullable(PageInfoAdapter5, false).fetch(reader, customScalarAdapters) as ForwardCursorPageInfo?
                else -> break@loop
            }
        }
        // All three fields must be present; a missing one raises a reader error.
        return RankingsConnection(
                edges = edges ?: ReaderErrors.missing(reader, "edges"),
                aggregate = aggregate ?: ReaderErrors.missing(reader, "aggregate"),
                pageInfo = pageInfo ?: ReaderErrors.missing(reader, "pageInfo")
        )
    }
}
