package ui

import app.graphql.Image2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * RESPONSE_NAMES order must match the when branches: index 1 is identifier, 2 is url, 3 is
 * fileName.
 */
object FileInfoAdapter : a_2<Image2> {
    val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

    override fun f(reader: e_2, customScalarAdapters: j): Image2 {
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

        // id, url and fileName are required; a missing one goes to l0_2.E, naming that field.
        return Image2(
                id = id ?: l0_2.E(reader, "id"),
                identifier = identifier,
                url = url ?: l0_2.E(reader, "url"),
                fileName = fileName ?: l0_2.E(reader, "fileName")
        )
    }

    /**
     * Writes fields in RESPONSE_NAMES order; identifier is written even when null.
     */
    override fun b(writer: f_2, customScalarAdapters: j, value: Image2) {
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
