/*
 * Reads and writes Equipment2: two required strings, an optional filterTag, and a required icon
 * read as a nested object by BannerUrlAdapter inside obj(false). fromJson stores each value as its
 * key comes up, in any order, then checks the three required fields before building the result;
 * toJson writes the four names in FIELD_NAMES order with the same adapters.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Equipment2
import app.graphql.Icon2
internal object FilterAdapter: Adapter<Equipment2> {
    private val FIELD_NAMES = listOf(
        "id",
        "name",
        "filterTag",
        "icon"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Equipment2 {
        var id: String? = null
        var name: String? = null
        var filterTag: String? = null
        var icon: Icon2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    // NullableStringAdapter is used only for filterTag, which is nullable, while StringAdapter is used for
                    // the required strings. A missing filterTag therefore stays null.
                    filterTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    // obj(false) begins and ends a nested object around BannerUrlAdapter, so icon
                    // must arrive as a JSON object; a JSON null here fails rather than leaving
                    // icon null.
                    icon = BannerUrlAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // filterTag is left out of the checks, so {"id":"e1","name":"Bar","icon":{...}} yields
        // filterTag = null, while the same input without name makes missingField throw.
        if (id == null) missingField(reader, "id")
        if (name == null) missingField(reader, "name")
        if (icon == null) missingField(reader, "icon")
        return Equipment2(
            id = id!!,
            name = name!!,
            filterTag = filterTag,
            icon = icon!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Equipment2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("filterTag")
        // When filterTag is null, NullableStringAdapter writes a JSON null, so the filterTag name
        // is still emitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.filterTag)
        writer.name("icon")
        // icon is written with the same obj(false) wrapping used to read it, so it comes out as a
        // nested object after filterTag.
        BannerUrlAdapter.obj(false).toJson(writer, customScalarAdapters, value.icon)
    }
}
