package ui

import app.graphql.PageInfo4

/**
 * Both hasNextPage and hasPreviousPage are required. pageSize may be absent.
 */
object PageInfoAdapter2 : ka.a_2<PageInfo4> {
    val RESPONSE_NAMES:List<String> = listOf("hasNextPage", "hasPreviousPage",
        "pageSize")

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:PageInfo4) {
        writer.z0("hasNextPage")
        ka.c_2.d.b(writer, customScalarAdapters, value.hasNextPage)
        writer.z0("hasPreviousPage")
        ka.c_2.d.b(writer, customScalarAdapters, value.hasPreviousPage)
        writer.z0("pageSize")
        // pageSize is written with h, the same adapter f uses to read it, so a null written here
        // also reads back.
        ka.c_2.h.b(writer, customScalarAdapters, value.pageSize)
    }

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):PageInfo4 {
        var hasNextPage:Boolean? = null
        var hasPreviousPage:Boolean? = null
        var pageSize:Int? = null

        while(true) {
            // Indices 0 to 2 follow the order of RESPONSE_NAMES. Any other index stops the read.
            when(reader.n0(RESPONSE_NAMES)) {
                0 -> hasNextPage = ka.c_2.d.f(reader, customScalarAdapters)
                1 -> hasPreviousPage = ka.c_2.d.f(reader, customScalarAdapters)
                2 -> pageSize = ka.c_2.h.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (hasNextPage == null) xx.l0_2.E(reader, "hasNextPage")
        if (hasPreviousPage == null) xx.l0_2.E(reader, "hasPreviousPage")
        // If pageSize was never seen, it stays null.
        return PageInfo4(hasNextPage, hasPreviousPage, pageSize)
    }
}
