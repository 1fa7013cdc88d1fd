package ui

import app.graphql.Edge4
import app.graphql.Node3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for Edge4, which has a single required "node" object. The node itself is handled by
 * ProgrammingCompletedIdAdapter.
 */
object NodeWrapperAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as Edge4
        writer.z0("node")
        c_2.c(ProgrammingCompletedIdAdapter, false).b(writer, customScalarAdapters, v.node)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var node: Node3? = null

        while (true) {
            // Index 0 is "node", as listed in RESPONSE_NAMES. Every other result from n0 stops the
            // read.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> node = c_2.c(ProgrammingCompletedIdAdapter, false).f(reader, customScalarAdapters) as Node3?
                else -> {
                    break
                }
            }
        }

        // If "node" never appeared, node is still null and l0_2.E is given the key name.
        return Edge4(
            node = node ?: l0_2.E(reader, "node"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "node",
        )
}
