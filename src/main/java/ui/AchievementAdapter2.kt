package ui

import app.graphql.Image2
import app.graphql.Level

/**
 * Adapter for Level; all six fields are required, so any missing key fails the read.
 */
object AchievementAdapter2 : ka.a_2<Level> {
    /**
     * Each key's position is the index in the when below; the per-branch comments name that key.
     */
    val ACHIEVEMENT_KEYS: List<String> = listOf(
        "id",
        "name",
        "level",
        "requirementDescription",
        "requirement",
        "image"
    )

    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Level) {
        writer.z0("id")
        ka.c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("name")
        ka.c_2.a.b(writer, customScalarAdapters, value.name)
        writer.z0("level")
        ka.c_2.b.b(writer, customScalarAdapters, value.level)
        writer.z0("requirementDescription")
        ka.c_2.a.b(writer, customScalarAdapters, value.requirementDescription)
        writer.z0("requirement")
        ka.c_2.b.b(writer, customScalarAdapters, value.requirement)
        writer.z0("image")
        // image is a nested object handled by FileInfoAdapter and is not wrapped as nullable.
        ka.c_2.c(FileInfoAdapter, false).b(writer, customScalarAdapters, value.image)
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Level {

        var id: String? = null
        var name: String? = null
        var level: Int? = null
        var requirementDescription: String? = null
        var requirement: Int? = null
        var image: Image2? = null

        while (true) {
            // Each branch replaces an earlier value for a repeated key; the else branch runs once
            // the key index falls outside 0..5.
            when (reader.n0(ACHIEVEMENT_KEYS)) {
                // id
                0 -> {
                    id = ka.c_2.a.f(reader, customScalarAdapters)
                }
                // name
                1 -> {
                    name = ka.c_2.a.f(reader, customScalarAdapters)
                }
                // level
                2 -> {
                    level = ka.c_2.b.f(reader, customScalarAdapters)
                }
                // requirementDescription
                3 -> {
                    requirementDescription = ka.c_2.a.f(reader, customScalarAdapters)
                }
                // requirement
                4 -> {
                    requirement = ka.c_2.b.f(reader, customScalarAdapters)
                }
                // image
                5 -> {
                    image = ka.c_2.c(FileInfoAdapter, false).f(reader, customScalarAdapters)
                }
                else -> return Level(
                    id = id ?: xx.l0_2.E(reader, "id"),
                    name = name ?: xx.l0_2.E(reader, "name"),
                    level = level ?: xx.l0_2.E(reader, "level"),
                    requirementDescription = requirementDescription ?: xx.l0_2.E(reader, "requirementDescription"),
                    requirement = requirement ?: xx.l0_2.E(reader, "requirement"),
                    image = image ?: xx.l0_2.E(reader, "image")
                )
            }
        }
    }
}
