package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils
import xx.ReaderErrors

object EquipmentAdapter : Resolver {

    /**
     * Index order must match the when branches in fetch.
     */
    val EquipmentKeys = CollectionUtils.listOf("id", "name", "filterTag", "icon")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {

        // Throws ClassCastException for any non-Equipment value.
        val e = value as Equipment

        writer.z0("id")
        Adapters.a.b(writer, customScalarAdapters, e.id)

        writer.z0("name")
        Adapters.a.b(writer, customScalarAdapters, e.name)

        writer.z0("filterTag")
        Adapters.f.b(writer, customScalarAdapters, e.filterTag)

        writer.z0("icon")

        // icon is non-null, so no nullable wrapper is applied, unlike Video.image.
        Adapters.c(IconAdapter, false).b(writer, customScalarAdapters, e.icon)
    }

    /**
     * Reads keys in any order; a repeated key keeps its last value.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any? {

        var id: String? = null
        var name: String? = null
        var filterTag: String? = null
        var icon: Icon? = null

        while (true)
        {
            when (reader.n0(EquipmentKeys)) {

                0 -> id = Adapters.a.f(reader, customScalarAdapters)
                1 -> name = Adapters.a.f(reader, customScalarAdapters)
                // filterTag is read with the nullable string adapter and is not validated.
                2 -> filterTag = Adapters.f.f(reader, customScalarAdapters)
                3 -> icon = Adapters.c(IconAdapter, false).f(reader, customScalarAdapters)

                else -> {

                    // filterTag is omitted here because it is optional.
                    if (id == null) { ReaderErrors.missingField(reader, "id") }
                    if (name == null) { ReaderErrors.missingField(reader, "name") }
                    if (icon == null) { ReaderErrors.missingField(reader, "icon") }

                    return Equipment(id, name, filterTag, icon)
                }
            }
        }
    }
}
