package ui

import app.graphql.Icon
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * RESPONSE_NAMES order must match the when branches; reordering the list silently swaps fields.
 */
object FileDetailsAdapter : a_2<Icon> {
    val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

    override fun f(reader: e_2, customScalarAdapters: j): Icon {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters)
                // identifier uses c_2.f and is the only field allowed to stay null.
                1 -> identifier = c_2.f.f(reader, customScalarAdapters)
                2 -> url = c_2.a.f(reader, customScalarAdapters)
                3 -> fileName = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, url and fileName are required; a missing one goes to l0_2.E instead of producing an
        // Icon.
        return Icon(
                id = id ?: l0_2.E(reader, "id"),
                identifier = identifier,
                url = url ?: l0_2.E(reader, "url"),
                fileName = fileName ?: l0_2.E(reader, "fileName")
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: Icon) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("identifier")
        c_2.f.b(writer, customScalarAdapters, value.identifier)
        writer.z0("url")
        c_2.a.b(writer, customScalarAdapters, value.url)
        writer.z0("fileName")
        c_2.a.b(writer, customScalarAdapters, value.fileName)
    }
}
