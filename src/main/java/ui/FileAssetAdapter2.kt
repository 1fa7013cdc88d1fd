/*
 * Reads and writes HeroImage as four named fields. f builds the object from the reader, and b
 * writes the fields back in RESPONSE_NAMES order.
 */
package ui

import app.graphql.HeroImage
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

object FileAssetAdapter2 : a_2<HeroImage> {
    val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

    override fun f(reader: e_2, customScalarAdapters: j): HeroImage {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null

        while (true) {
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters)
                // identifier is read through c_2.f rather than c_2.a, and it is the only field not
                // passed to l0_2.E below, so it may stay null in HeroImage.
                1 -> identifier = c_2.f.f(reader, customScalarAdapters)
                2 -> url = c_2.a.f(reader, customScalarAdapters)
                3 -> fileName = c_2.a.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, url and fileName, if left null, are each replaced by l0_2.E called with the reader
        // and that field's name.
        return HeroImage(
                id = id ?: l0_2.E(reader, "id"),
                identifier = identifier,
                url = url ?: l0_2.E(reader, "url"),
                fileName = fileName ?: l0_2.E(reader, "fileName")
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: HeroImage) {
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
