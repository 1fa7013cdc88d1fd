package ui

import app.graphql.CursorPageInfo
import app.graphql.TutorialsAggregate
import app.graphql.TutorialsConnection
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for TutorialsConnection. The edges list, pageInfo and aggregate are all required.
 */
object EdgesPageInfoAggregateAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as TutorialsConnection
        writer.z0("edges")
        // Each edge is written with NodeAdapter5 through the list wrapper.
        c_2.a(c_2.c(NodeAdapter5, false)).c(writer, customScalarAdapters, v.edges)
        writer.z0("pageInfo")
        c_2.c(PageInfoAdapter6, false).b(writer, customScalarAdapters, v.pageInfo)
        writer.z0("aggregate")
        c_2.c(CountAdapter5, false).b(writer, customScalarAdapters, v.aggregate)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var edges: List<Any>? = null
        var pageInfo: CursorPageInfo? = null
        var aggregate: TutorialsAggregate? = null

        while (true) {
            // The indices map to "edges", "pageInfo" and "aggregate" in that order, matching
            // RESPONSE_NAMES.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> edges = c_2.a(c_2.c(NodeAdapter5, false)).a(reader, customScalarAdapters)
                1 -> pageInfo = c_2.c(PageInfoAdapter6, false).f(reader, customScalarAdapters) as CursorPageInfo?
                2 -> aggregate = c_2.c(CountAdapter5, false).f(reader, customScalarAdapters) as TutorialsAggregate?
                else ->
                    break
            }
        }

        // Any of the three keys left unread falls back to l0_2.E with its own name.
        return TutorialsConnection(
            edges = edges ?: l0_2.E(reader, "edges"),
            pageInfo = pageInfo ?: l0_2.E(reader, "pageInfo"),
            aggregate = aggregate ?: l0_2.E(reader, "aggregate"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "edges",
            "pageInfo",
            "aggregate",
        )
}
