/*
 * Converts a level JSON object to a Level and back. fromJson reads six keys in any order, hands
 * the nested image object to ResourceAdapter, and fails through missingField when any of the six
 * is absent; toJson writes them back in list order. The enclosing braces come from the obj(false)
 * wrapper that SectionAdapter applies to each element of its levels array.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Image

object LevelAdapter : Adapter<Level> {
    /**
     * Indices 0 to 5 match the when branches below, so reordering the list without the branches
     * would store values in the wrong variables.
     */
    val fieldNames = listOf("id", "name", "level", "requirementDescription", "requirement", "image")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {
        var id: String? = null
        var name: String? = null
        var level: Int? = null
        var requirementDescription: String? = null
        var requirement: Int? = null
        var image: Image? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String
                2 -> level = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                3 -> requirementDescription = StringAdapter.fromJson(reader, customScalarAdapters) as String
                4 -> requirement = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                5 -> image = ResourceAdapter.obj(false).fromJson(reader, customScalarAdapters) as Image
                else -> {
                    if (id == null) missingField(reader, "id")
                    if (name == null) missingField(reader, "name")
                    // level and requirement are held as Int?, and each is rebound to a val after
                    // its null check so the Level constructor receives a non-null value.
                    if (level == null) missingField(reader, "level")
                    val level = level
                    if (requirementDescription == null) missingField(reader, "requirementDescription")
                    if (requirement == null) missingField(reader, "requirement")
                    val requirement = requirement
                    if (image == null) missingField(reader, "image")
                    return Level(id, name, level, requirementDescription, requirement, image)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Level) {
        val value = value as Level
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("level")
        IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("requirementDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.requirementDescription)
        writer.name("requirement")
        IntAdapter.toJson(writer, customScalarAdapters, value.requirement)
        writer.name("image")
        ResourceAdapter.obj(false).toJson(writer, customScalarAdapters, value.image)
    }
}
