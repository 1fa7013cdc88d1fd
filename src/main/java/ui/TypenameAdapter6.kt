package ui

import app.graphql.BadgeItem
import api.fragments.SectionAdapter

/**
 * Reads the "__typename" field, then rereads the same object through SectionAdapter for the
 * fragment data.
 */
object TypenameAdapter6 : ka.a_2<BadgeItem> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: BadgeItem) {
        with(writer) {
            z0("__typename"); ka.c_2.a.b(this, customScalarAdapters, value.typename)
            // The fragment fields are written into the same object right after "__typename", not
            // as a nested field.
            SectionAdapter.write(this, customScalarAdapters, value.apolloBadge)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): BadgeItem {
        var typename: String? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            0 -> typename = ka.c_2.a.f(reader, customScalarAdapters)
            else -> {
                // rewind so the fragment fields are read from the same object
                reader.p0()
                val apolloBadge = SectionAdapter.read(reader, customScalarAdapters)
                return BadgeItem(
                    typename = typename ?: xx.l0_2.E(reader, "__typename"), apolloBadge = apolloBadge
                )
            }
        }
    }
}
