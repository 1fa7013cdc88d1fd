package ui

import app.graphql.PageInfo2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * pageSize is optional, while both page flags are required.
 */
internal object PageInfoAdapter4: a_2<PageInfo2> {
    private val FIELD_NAMES = listOf(
        "hasNextPage",
        "hasPreviousPage",
        "pageSize"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): PageInfo2 {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var pageSize: Int? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    // c_2.d reads both Boolean flags and c_2.h reads pageSize. The same adapters
                    // must be used on the write side.
                    hasNextPage = c_2.d.f(reader, customScalarAdapters)
                }

                1 -> {
                    hasPreviousPage = c_2.d.f(reader, customScalarAdapters)
                }

                2 -> {
                    pageSize = c_2.h.f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // pageSize has no check here, so it stays null when it is absent.
        if (hasNextPage == null) l0_2.E(reader, "hasNextPage")
        if (hasPreviousPage == null) l0_2.E(reader, "hasPreviousPage")
        return PageInfo2(
            hasNextPage = hasNextPage!!,
            hasPreviousPage = hasPreviousPage!!,
            pageSize = pageSize
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: PageInfo2
    ) {
        writer.z0("hasNextPage")
        c_2.d.b(
            writer, customScalarAdapters,
            value.hasNextPage
        )
        writer.z0("hasPreviousPage")
        c_2.d.b(
            writer, customScalarAdapters,
            value.hasPreviousPage
        )
        // pageSize is written even when it is null, so the key is always present in the output.
        writer.z0("pageSize")
        c_2.h.b(
            writer, customScalarAdapters,
            value.pageSize
        )
    }
}
