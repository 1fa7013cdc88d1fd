package ui

import app.graphql.SectionOne
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for SectionOne, which holds a required list of subsections. Each element of the list
 * goes through WorkoutsAdapter.
 */
object SubsectionsAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as SectionOne
        writer.z0("subsections")
        c_2.a(c_2.c(WorkoutsAdapter, false)).c(writer, customScalarAdapters, v.subsections)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var subsections: List<Any>? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                // The list wrapper reads each array element with WorkoutsAdapter. If the key is
                // absent, subsections stays null.
                0 -> subsections = c_2.a(c_2.c(WorkoutsAdapter, false)).a(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // A missing "subsections" key falls back to l0_2.E. An empty array is still a list, so it
        // does not reach that fallback.
        return SectionOne(
            subsections = subsections ?: l0_2.E(reader, "subsections"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "subsections",
        )
}
