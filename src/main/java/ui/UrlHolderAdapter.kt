package ui

import app.graphql.AvatarAlt
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Reads an object with one required url field into AvatarAlt.
 */
object UrlHolderAdapter : a_2<AvatarAlt> {
    val RESPONSE_NAMES = listOf("url")

    override fun f(reader: e_2, customScalarAdapters: j): AvatarAlt {
        var url: String? = null
        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> url = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null url goes to l0_2.E, so this field is required.
        return AvatarAlt(
                url = url ?: l0_2.E(reader, "url")
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: AvatarAlt) {
        writer.z0("url")
        c_2.a.b(writer, customScalarAdapters, value.url)
    }
}
