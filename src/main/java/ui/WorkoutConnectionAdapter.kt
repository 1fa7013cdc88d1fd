package ui

import app.graphql.BotsAggregate
import app.graphql.PageInfo5
import app.graphql.ProgramsConnection

/**
 * The reader and writer return a ProgramsConnection value. Its edges, aggregate and pageInfo are
 * all required.
 */
object WorkoutConnectionAdapter : ka.a_2<ProgramsConnection> {
    val RESPONSE_NAMES:List<String> = listOf("edges", "aggregate",
        "pageInfo")

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):ProgramsConnection {
        var edges:List<ProgramsConnection.Edge?>? = null
        var aggregate:BotsAggregate? = null
        var pageInfo:PageInfo5? = null

        while(true) {
            when(reader.n0(RESPONSE_NAMES)) {
                // edges is read as a list through NodeResponseAdapter. The list itself must be
                // present, but the declared element type allows null entries.
                0 -> edges =
                    ka.c_2.a(ka.c_2.c(NodeResponseAdapter, false)).a(reader, customScalarAdapters)
                1 -> aggregate = ka.c_2.c(CountAdapter6, false).f(reader, customScalarAdapters)
                2 -> pageInfo = ka.c_2.c(PageInfoAdapter, false).f(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (edges == null) xx.l0_2.E(reader, "edges")
        // aggregate is read by CountAdapter6, not CountAdapter2, because the type here is
        // BotsAggregate.
        if (aggregate == null) xx.l0_2.E(reader, "aggregate")
        if (pageInfo == null) xx.l0_2.E(reader, "pageInfo")
        return ProgramsConnection(edges, aggregate, pageInfo)
    }

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:ProgramsConnection) {
        writer.z0("edges")
        // The list is written with c, the write counterpart of a used in f.
        ka.c_2.a(ka.c_2.c(NodeResponseAdapter, false)).c(writer,
            customScalarAdapters, value.edges)
        writer.z0("aggregate")
        ka.c_2.c(CountAdapter6, false).b(writer,
            customScalarAdapters, value.aggregate)
        writer.z0("pageInfo")
        ka.c_2.c(PageInfoAdapter, false).b(writer,
            customScalarAdapters, value.pageInfo)
    }
}
