package ui

import app.graphql.StacksData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * stacks is a required list. Each element is read by TypenameAdapter4.
 */
internal object StacksAdapter: a_2<StacksData> {
    private val FIELD_NAMES = listOf(
        "stacks"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): StacksData {
        var stacks: List<Any?>? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    // Like recommendations, this passes true to c_2.c, and the write side passes
                    // the same value.
                    stacks = c_2.a(
                        c_2.c(
                            TypenameAdapter4,
                            true
                        )
                    ).a(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // An absent list raises an error, but an empty list is valid.
        if (stacks == null) l0_2.E(reader, "stacks")
        return StacksData(stacks = stacks!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: StacksData
    ) {
        writer.z0("stacks")
        c_2.a(
            c_2.c(
                TypenameAdapter4,
                true
            )
        ).c(writer, customScalarAdapters, value.stacks)
    }
}
