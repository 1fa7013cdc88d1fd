package ui

import app.graphql.Section
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Adapter for Section. The title and the list of courses are both required.
 */
object CourseTitleAdapter : a_2 {
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Any,
    ) {
        val v = value as Section
        writer.z0("title")
        c_2.a.b(writer, customScalarAdapters, v.title)
        writer.z0("courses")
        // Unlike the other wrappers in these files, ContentItemAdapter is wrapped with true as the
        // second argument. The read uses the same setting.
        c_2.a(c_2.c(ContentItemAdapter, true)).c(writer, customScalarAdapters, v.courses)
    }

    override fun f(
        reader: e_2,
        customScalarAdapters: j,
    ): Any {
        var title: String? = null
        var courses: List<Any>? = null

        while (true) {
            // 0 is "title" and 1 is "courses", as in RESPONSE_NAMES.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.f(reader, customScalarAdapters) as String?
                1 -> courses = c_2.a(c_2.c(ContentItemAdapter, true)).a(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // A missing title or courses key falls back to l0_2.E with that key's name.
        return Section(
            title = title ?: l0_2.E(reader, "title"),
            courses = courses ?: l0_2.E(reader, "courses"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "title",
            "courses",
        )
}
