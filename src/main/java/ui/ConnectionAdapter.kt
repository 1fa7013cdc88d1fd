package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.AchievementsAggregate
import app.graphql.AchievementsConnection
import app.graphql.NodeEdge
import app.graphql.PageInfo2
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for AchievementsConnection; edges, aggregate and pageInfo are all required.
 */
object ConnectionAdapter : Resolver<AchievementsConnection> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): AchievementsConnection {
        var edges: ArrayList<NodeEdge>? = null
        var aggregate: AchievementsAggregate? = null
        var pageInfo: PageInfo2? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // Elements are NodeEdge values read by NodeAdapter3; an empty edges list is
                // accepted.
                0 -> edges = Adapters.list(Adapters.resolver(NodeAdapter3, false)).fetch(reader, customScalarAdapters)
                1 -> aggregate = Adapters.resolver(CountAdapter2, false).fetch(reader, customScalarAdapters)
                2 -> pageInfo = Adapters.resolver(PageInfoAdapter4, false).fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run in field order, so the first missing field named in the error is the earliest
        // of edges, aggregate, pageInfo.
        if (edges == null) throw ReaderErrors.missingField(reader, "edges")
        if (aggregate == null) throw ReaderErrors.missingField(reader, "aggregate")
        if (pageInfo == null) throw ReaderErrors.missingField(reader, "pageInfo")
        return AchievementsConnection(edges, aggregate, pageInfo)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: AchievementsConnection) {
        // Writes in the same order as responseNames, so a written object reads back to the same
        // indices.
        writer.value("edges")
        Adapters.list(Adapters.resolver(NodeAdapter3, false)).resolve(writer, customScalarAdapters, value.edges)
        writer.value("aggregate")
        Adapters.resolver(CountAdapter2, false).resolve(writer, customScalarAdapters, value.aggregate)
        writer.value("pageInfo")
        Adapters.resolver(PageInfoAdapter4, false).resolve(writer, customScalarAdapters, value.pageInfo)
    }

    /**
     * Position in this list is the index matched in fetch: edges 0, aggregate 1, pageInfo 2.
     */
    val responseNames = CollectionUtils.listOf(arrayOf("edges", "aggregate", "pageInfo"))

}
