package ui

import app.graphql.StacksAggregate

/**
 * Wraps the single required "count" integer; a response without it fails through l0_2.E.
 */
object CountAdapter7 : ka.a_2<StacksAggregate> {
    val RESPONSE_NAMES = listOf("count")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: StacksAggregate) {
        with(writer) {
            z0("count"); ka.c_2.b.b(this, customScalarAdapters, value.count)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): StacksAggregate {
        var count: Int? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            // An index other than 0 means no more known fields, which ends the read.
            0 -> count = ka.c_2.b.f(reader, customScalarAdapters)
            else ->
                return StacksAggregate(
                    count = count ?: xx.l0_2.E(reader, "count")
                )
        }
    }
}
