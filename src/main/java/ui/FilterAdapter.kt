package ui

import app.graphql.Equipment2
import app.graphql.Icon2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * id, name and icon are required. filterTag is the only optional field.
 */
internal object FilterAdapter: a_2<Equipment2> {
    private val FIELD_NAMES = listOf(
        "id",
        "name",
        "filterTag",
        "icon"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): Equipment2 {
        var id: String? = null
        var name: String? = null
        var filterTag: String? = null
        var icon: Icon2? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    id = c_2.a.f(reader, customScalarAdapters)
                }

                1 -> {
                    name = c_2.a.f(reader, customScalarAdapters)
                }

                2 -> {
                    // c_2.f is used only for filterTag, which is nullable, while c_2.a is used for
                    // the required strings. A missing filterTag therefore stays null.
                    filterTag = c_2.f.f(reader, customScalarAdapters)
                }

                3 -> {
                    // icon is read by BannerUrlAdapter into Icon2 and is not wrapped as nullable,
                    // so a null icon is not accepted.
                    icon = c_2.c(BannerUrlAdapter, false).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // There is no check for filterTag, so a missing value is allowed to pass.
        if (id == null) l0_2.E(reader, "id")
        if (name == null) l0_2.E(reader, "name")
        if (icon == null) l0_2.E(reader, "icon")
        return Equipment2(
            id = id!!,
            name = name!!,
            filterTag = filterTag,
            icon = icon!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: Equipment2
    ) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("name")
        c_2.a.b(writer, customScalarAdapters, value.name)
        writer.z0("filterTag")
        // filterTag is written with the same nullable adapter used to read it, so a null value is
        // written as it stands.
        c_2.f.b(writer, customScalarAdapters, value.filterTag)
        writer.z0("icon")
        c_2.c(BannerUrlAdapter, false).b(writer, customScalarAdapters, value.icon)
    }
}
