package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Adapter for Level; every field is required, and image is read through ResourceAdapter.
 */
object LevelAdapter : Resolver {
    /**
     * Each index here matches a when branch in fetch; reordering breaks the mapping.
     */
    val fieldNames = listOf("id", "name", "level", "requirementDescription", "requirement", "image")
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var id: String? = null
        var name: String? = null
        var level: Int? = null
        var requirementDescription: String? = null
        var requirement: Int? = null
        var image: Image? = null
        while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                1 -> name = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                // Read as Int? so an absent or null level reaches the missing field check.
                2 -> level = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                3 -> requirementDescription = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                4 -> requirement = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                5 -> image = Adapters.objectAdapter(ResourceAdapter, false).fetch(reader, customScalarAdapters) as Image
                else -> {
                    // Checks run in field order, so the first missing field is the one reported.
                    if (id == null) ReaderErrors.missingField(reader, "id")
                    if (name == null) ReaderErrors.missingField(reader, "name")
                    if (level == null) ReaderErrors.missingField(reader, "level")
                    // level and requirement are rebound to local vals after their checks so they
                    // can be passed on as checked values.
                    val level = level
                    if (requirementDescription == null) ReaderErrors.missingField(reader, "requirementDescription")
                    if (requirement == null) ReaderErrors.missingField(reader, "requirement")
                    val requirement = requirement
                    if (image == null) ReaderErrors.missingField(reader, "image")
                    return Level(id, name, level, requirementDescription, requirement, image)
                }
            }
        }
    }

    /**
     * Writes keys in fieldNames order so output read back by fetch maps to the same indexes.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val value = value as Level
        writer.value("id")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.value("name")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.name)
        writer.value("level")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.level)
        writer.value("requirementDescription")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.requirementDescription)
        writer.value("requirement")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.requirement)
        writer.value("image")
        Adapters.objectAdapter(ResourceAdapter, false).resolve(writer, customScalarAdapters, value.image)
    }
}
