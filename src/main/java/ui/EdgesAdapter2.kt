package ui

import app.graphql.WorkoutsConnection2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts a WorkoutsConnection2 whose "edges" list holds items converted by NodeWrapperAdapter,
 * none of them null.
 */
object EdgesAdapter2 : a_2<Any> {
    val RESPONSE_FIELDS = listOf("edges")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as WorkoutsConnection2
        writer.z0("edges")
        c_2.a(c_2.c(NodeWrapperAdapter, false)).c(writer, customScalarAdapters,
            value.edges)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var edges: ArrayList<*>? = null

        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> edges = c_2.a(c_2.c(NodeWrapperAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "edges" key fails, but an empty list is accepted.
        edges ?: l0_2.E(reader, "edges")
        return WorkoutsConnection2(
            edges = edges,
        )
    }
}
