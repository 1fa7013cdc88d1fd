package ui

import app.graphql.Aggregate
import app.graphql.PageInfo
import app.graphql.WorkoutsConnection
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * All three fields are required, and none is wrapped as nullable.
 */
internal object ConnectionAdapter2: a_2<WorkoutsConnection> {
    private val FIELD_NAMES = listOf(
        "edges",
        "pageInfo",
        "aggregate"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): WorkoutsConnection {
        var edges: List<Any>? = null
        var pageInfo: PageInfo? = null
        var aggregate: Aggregate? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    // c_2.a wraps the element adapter to make a list reader, read with .a. The
                    // elements are non-null NodeAdapter2 objects, and an empty list is valid.
                    edges = c_2.a(
                        c_2.c(
                            NodeAdapter2,
                            false
                        )
                    ).a(reader, customScalarAdapters)
                }

                1 -> {
                    pageInfo = c_2.c(PageInfoAdapter3, false)
                        .f(reader, customScalarAdapters)
                }

                2 -> {
                    aggregate = c_2.c(CountAdapter, false).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // An empty edges list passes this check; only an absent list fails it.
        if (edges == null) l0_2.E(reader, "edges")
        if (pageInfo == null) l0_2.E(reader, "pageInfo")
        if (aggregate == null) l0_2.E(reader, "aggregate")
        return WorkoutsConnection(
            edges = edges!!,
            pageInfo = pageInfo!!,
            aggregate = aggregate!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: WorkoutsConnection
    ) {
        writer.z0("edges")
        // The write side uses .c on the list adapter, matching the .a used for reading.
        c_2.a(
            c_2.c(
                NodeAdapter2,
                false
            )
        ).c(writer, customScalarAdapters, value.edges)
        writer.z0("pageInfo")
        c_2.c(PageInfoAdapter3, false).b(writer, customScalarAdapters, value.pageInfo)
        writer.z0("aggregate")
        c_2.c(CountAdapter, false).b(writer, customScalarAdapters, value.aggregate)
    }
}
