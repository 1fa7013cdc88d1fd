package ui

import api.fragments.WorkoutStackAdapter
import app.graphql.Stack2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Stack2 carries its __typename together with a fragment that is read from the same JSON object.
 */
internal object TypenameAdapter3: a_2<Stack2> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): Stack2 {
        var typename: String? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    typename = c_2.a.f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        val __manual = reader.run {
            // p0 rewinds the reader, so WorkoutStackAdapter sees the fields that were already
            // consumed while looking for __typename.
            p0()
            WorkoutStackAdapter.read(this, customScalarAdapters)
        }
        // This check runs after the fragment read, so a missing __typename is reported only once
        // the fragment has been read.
        if (typename == null) l0_2.E(reader, "__typename")
        return Stack2(typename = typename!!, apolloStack = __manual)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Stack2
    ) {
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same object, directly after __typename.
        writer.run {
            WorkoutStackAdapter.write(this, customScalarAdapters, value.apolloStack)
        }
    }
}
