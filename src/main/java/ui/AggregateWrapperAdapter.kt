package ui

import app.graphql.ChallengesAggregate
import app.graphql.Rankings2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Rankings2 requires aggregate. Unlike the nullable fields elsewhere in these files, aggregate is
 * not wrapped with c_2.b, so a null value is not accepted here.
 */
internal object AggregateWrapperAdapter: a_2<Rankings2> {
    private val FIELD_NAMES = listOf(
        "aggregate"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): Rankings2 {
        var aggregate: ChallengesAggregate? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    aggregate = c_2.c(CountAdapter8, false).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // A missing aggregate is reported by field name before the !! operator below can throw.
        if (aggregate == null) l0_2.E(reader, "aggregate")
        return Rankings2(aggregate = aggregate!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Rankings2
    ) {
        writer.z0("aggregate")
        c_2.c(CountAdapter8, false).b(writer, customScalarAdapters, value.aggregate)
    }
}
