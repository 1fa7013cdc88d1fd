package ui

import app.graphql.Node3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for Node3. Only "id" is required, while "programming" and "isCompleted" may be null.
 */
object ProgrammingCompletedIdAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as Node3
        writer.z0("programming")
        // "programming" is typed as Any?, so it goes through c_2.j and is passed on without a
        // cast.
        c_2.j.b(writer, customScalarAdapters, v.programming)
        writer.z0("isCompleted")
        c_2.i.b(writer, customScalarAdapters, v.isCompleted)
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, v.id)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var programming: Any? = null
        var isCompleted: Boolean? = null
        var id: String? = null

        while (true) {
            // The branch order is programming, isCompleted, id, matching RESPONSE_NAMES.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> programming = c_2.j.f(reader, customScalarAdapters)
                1 -> isCompleted = c_2.i.f(reader, customScalarAdapters) as Boolean?
                2 -> id = c_2.a.f(reader, customScalarAdapters) as String?
                else ->
                    break
            }
        }

        // Only id falls back to l0_2.E. The other two fields stay null when their keys are
        // missing.
        return Node3(
            programming = programming,
            isCompleted = isCompleted,
            id = id ?: l0_2.E(reader, "id"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "programming",
            "isCompleted",
            "id",
        )
}
