package ui

import app.graphql.Edge3
import app.graphql.TutorialNode

/**
 * Reads and writes one edge; unlike the other adapters here its "node" is required and reading
 * fails without it.
 */
object NodeAdapter5 : ka.a_2<Edge3> {
    val RESPONSE_NAMES = listOf("node")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Edge3) {
        with(writer) {
            // buffered object adapter, the node is required
            z0("node"); ka.c_2.c(TypenameFragmentAdapter2, true).b(this, customScalarAdapters, value.node)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Edge3 {
        var node: TutorialNode? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            // The buffered object adapter is used because TypenameFragmentAdapter2 may need to
            // read the node more than once.
            0 -> node = ka.c_2.c(TypenameFragmentAdapter2, true).f(reader, customScalarAdapters)
            else ->
                return Edge3(
                    node = node ?: xx.l0_2.E(reader, "node")
                )
        }
    }
}
