/*
 * Reads and writes NextRecommendedContent3 as two string fields, id and title. f fills them from
 * the reader, and b writes them back in the same order.
 */
package ui

import app.graphql.NextRecommendedContent3
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

object IdTitleAdapter : a_2<NextRecommendedContent3> {
    val RESPONSE_NAMES = listOf("id", "title")

    override fun f(reader: e_2, customScalarAdapters: j): NextRecommendedContent3 {
        var id: String? = null
        var title: String? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters)
                1 -> title = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are non-optional. Either one left null, because its name never came before
        // the loop ended, is replaced by l0_2.E called with that name.
        return NextRecommendedContent3(
                id = id ?: l0_2.E(reader, "id"),
                title = title ?: l0_2.E(reader, "title")
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: NextRecommendedContent3) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
    }
}
