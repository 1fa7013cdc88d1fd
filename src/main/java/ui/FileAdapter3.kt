package ui

import app.graphql.HeroImageDetail
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * identifier is the only optional field. id, url and fileName must all be present.
 */
internal object FileAdapter3: a_2<HeroImageDetail> {
    private val FIELD_NAMES = listOf(
        "id",
        "identifier",
        "url",
        "fileName"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): HeroImageDetail {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    id = c_2.a.f(reader, customScalarAdapters)
                }

                1 -> {
                    // identifier is read with c_2.f, the nullable string adapter, so null is kept
                    // as a valid value.
                    identifier = c_2.f.f(reader, customScalarAdapters)
                }

                2 -> {
                    url = c_2.a.f(reader, customScalarAdapters)
                }

                3 -> {
                    fileName = c_2.a.f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Each missing required field is reported by name. An absent identifier is never reported.
        if (id == null) l0_2.E(reader, "id")
        if (url == null) l0_2.E(reader, "url")
        if (fileName == null) l0_2.E(reader, "fileName")
        return HeroImageDetail(
            id = id!!,
            identifier = identifier,
            url = url!!,
            fileName = fileName!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: HeroImageDetail
    ) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("identifier")
        // identifier is written even when it is null, keeping the same set of keys as the read
        // side.
        c_2.f.b(writer, customScalarAdapters, value.identifier)
        writer.z0("url")
        c_2.a.b(writer, customScalarAdapters, value.url)
        writer.z0("fileName")
        c_2.a.b(writer, customScalarAdapters, value.fileName)
    }
}
