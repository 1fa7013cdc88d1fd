/*
 * Converts Equipment to and from Apollo JSON, handing scalar fields to the library string adapters
 * and the icon object to IconAdapter. Writing emits the four fields in a fixed order, while
 * reading accepts them in any order and fails if a required one is absent.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EquipmentAdapter : Adapter<Equipment> {

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson map
     * that position back to a field, so the order here must match those branches.
     */
    val EquipmentKeys = listOf("id", "name", "filterTag", "icon")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Equipment) {

        val e = value as Equipment

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, e.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, e.name)

        writer.name("filterTag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, e.filterTag)

        writer.name("icon")

        // obj(false) wraps IconAdapter so the icon is written as its own nested JSON object.
        IconAdapter.obj(false).toJson(writer, customScalarAdapters, e.icon)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Equipment {

        var id: String? = null
        var name: String? = null
        var filterTag: String? = null
        var icon: Icon? = null

        while (true)
        {
            when (reader.selectName(EquipmentKeys)) {

                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> filterTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> icon = IconAdapter.obj(false).fromJson(reader, customScalarAdapters)

                else -> {

                    // Any index outside 0..3 ends the loop. missingField returns Nothing, so after
                    // these checks id, name and icon are smart-cast to non-null, and filterTag may
                    // still be null.
                    if (id == null) { missingField(reader, "id") }
                    if (name == null) { missingField(reader, "name") }
                    if (icon == null) { missingField(reader, "icon") }

                    return Equipment(id, name, filterTag, icon)
                }
            }
        }
    }
}
