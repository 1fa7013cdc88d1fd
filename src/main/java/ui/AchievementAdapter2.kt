/*
 * Converts a Level between Apollo JSON and its Kotlin class, field by field. toJson writes six
 * name/value pairs in a fixed order, and fromJson reads them back in whatever order they arrive,
 * keeping each in a local until selectName returns no listed index. All six fields are required on
 * read. Neither method opens or closes the surrounding object, so the caller must already be
 * inside it, as obj() arranges.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Image2
import app.graphql.Level

object AchievementAdapter2 : Adapter<Level> {
    /**
     * The position of each name here is the index selectName returns and the when in fromJson
     * matches, so "level" must stay at 2; inserting a name shifts every later branch.
     */
    val ACHIEVEMENT_KEYS: List<String> = listOf(
        "id",
        "name",
        "level",
        "requirementDescription",
        "requirement",
        "image"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Level) {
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
        // obj(false) wraps FileInfoAdapter so the image is written as its own nested JSON object,
        // and fromJson reads it back through the same wrapper.
        FileInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.image)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {

        var id: String? = null
        var name: String? = null
        var level: Int? = null
        var requirementDescription: String? = null
        var requirement: Int? = null
        var image: Image2? = null

        while (true) {
            // A repeated key overwrites the earlier local. Once selectName gives anything outside
            // 0 to 5, Level is built and missingField throws for the first absent field in
            // argument order: an object lacking only "requirement" fails there even though "image"
            // is present.
            when (reader.selectName(ACHIEVEMENT_KEYS)) {
                // id
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // name
                1 -> {
                    name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // level
                2 -> {
                    level = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                // requirementDescription
                3 -> {
                    requirementDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // requirement
                4 -> {
                    requirement = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                // image
                5 -> {
                    image = FileInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                }
                else -> return Level(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name"),
                    level = level ?: missingField(reader, "level"),
                    requirementDescription = requirementDescription ?: missingField(reader, "requirementDescription"),
                    requirement = requirement ?: missingField(reader, "requirement"),
                    image = image ?: missingField(reader, "image")
                )
            }
        }
    }
}
