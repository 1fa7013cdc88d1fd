package ui

import app.graphql.ChallengeNode
import app.graphql.ListEdge
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts a ListEdge to and from its JSON object, whose only field is "node".
 */
object NodeResponseAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("node")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as ListEdge
        writer.z0("node")
        c_2.c(AchievementAdapter, false).b(writer, customScalarAdapters,
            value.node)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
        var node: ChallengeNode? = null

        // Reads fields until the reader reports no further name from RESPONSE_FIELDS.
        while (true) {
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> node = c_2.c(AchievementAdapter, false).f(reader, customScalarAdapters) as ChallengeNode
                else -> break
            }
        }

        // A missing "node" fails here rather than producing an edge without a node.
        node ?: l0_2.E(reader, "node")
        return ListEdge(
            node = node,
        )
    }
}
