package ui

import api.fragments.WorkoutStackAdapter
import app.graphql.Stack3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Reads __typename itself, then hands the same object to WorkoutStackAdapter so one object fills
 * both parts.
 */
object TypenameAdapter4 : a_2<Stack3> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun f(reader: e_2, customScalarAdapters: j): Stack3 {
        var __typename: String? = null
        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.p0()
        // The fragment adapter reads after the rewind, so it sees every field, including those
        // already passed.
        val workoutStack = WorkoutStackAdapter.read(reader, customScalarAdapters)
        return Stack3(
                __typename = __typename ?: l0_2.E(reader, "__typename"),
                workoutStack = workoutStack
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: Stack3) {
        writer.z0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written after __typename into the same object.
        WorkoutStackAdapter.write(writer, customScalarAdapters, value.workoutStack)
    }
}
