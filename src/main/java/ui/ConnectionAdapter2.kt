/*
 * Reads and writes a WorkoutsConnection: a list of RankingEdge values through NodeAdapter2, page
 * details through PageInfoAdapter3 and an Aggregate through CountAdapter. All three fields are
 * required on read, and toJson writes them in FIELD_NAMES order with the same adapters, so its
 * output can be read back by fromJson.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Aggregate
import app.graphql.PageInfo
import app.graphql.RankingEdge
import app.graphql.WorkoutsConnection

internal object ConnectionAdapter2: Adapter<WorkoutsConnection> {
    private val FIELD_NAMES = listOf(
        "edges",
        "pageInfo",
        "aggregate"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): WorkoutsConnection {
        var edges: List<RankingEdge>? = null
        var pageInfo: PageInfo? = null
        var aggregate: Aggregate? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // list() wraps the element adapter to make a list reader. The
                    // elements are non-null NodeAdapter2 objects, and an empty list is valid.
                    edges = NodeAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    pageInfo = PageInfoAdapter3.obj(false)
                        .fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    // This uses CountAdapter and stores an Aggregate, while
                    // AggregateWrapperAdapter uses CountAdapter8 for a ChallengesAggregate; the
                    // two are not interchangeable here.
                    aggregate = CountAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // The checks run in the order edges, pageInfo, aggregate, so when several fields are
        // absent the first of these is the one missingField reports.
        if (edges == null) missingField(reader, "edges")
        if (pageInfo == null) missingField(reader, "pageInfo")
        if (aggregate == null) missingField(reader, "aggregate")
        // edges is copied into a new ArrayList before it is passed to the constructor, so the
        // result does not hold the list the list adapter returned.
        return WorkoutsConnection(ArrayList(edges!!), pageInfo!!, aggregate!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WorkoutsConnection
    ) {
        writer.name("edges")
        // The write side uses the same list adapter as the read.
        NodeAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.edges as List<RankingEdge>)
        writer.name("pageInfo")
        // pageInfo and aggregate are written with the same obj(false) wrappings used to read them,
        // so each comes out as a nested object.
        PageInfoAdapter3.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("aggregate")
        CountAdapter.obj(false).toJson(writer, customScalarAdapters, value.aggregate)
    }
}
