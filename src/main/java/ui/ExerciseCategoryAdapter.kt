package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import graphql.Achievement6
import app.graphql.Badge
import app.graphql.EmptyImage
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object ExerciseCategoryAdapter : Resolver<Badge> {

    /**
     * All four fields are required, and any of them still unset after the scan goes to
     * missingField.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Badge {
        var id: String? = null
        var name: String? = null
        var emptyImage: EmptyImage? = null
        var levels: MutableList<Achievement6>? = null
        while (true) {
            // The index is the position in RESPONSE_NAMES, so reordering that list without also
            // changing these branches would send values into the wrong fields.
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
                2 -> emptyImage = Adapters.obj(AttachmentAdapter, false).fetch(reader, customScalarAdapters)
                // "levels" must be a list, with each element read by AchievementAdapter2. An empty
                // list is accepted because only a null list counts as missing.
                3 -> levels = Adapters.list(Adapters.obj(AchievementAdapter2, false)).fetchList(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing fields are checked in declaration order, so the first absent one is the one
        // passed to missingField.
        return Badge(
            id = id ?: reader.missingField("id"),
            name = name ?: reader.missingField("name"),
            emptyImage = emptyImage ?: reader.missingField("emptyImage"),
            levels = levels ?: reader.missingField("levels"),
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Badge) {
        writer.name("id")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.name)
        writer.name("emptyImage")
        Adapters.obj(AttachmentAdapter, false).resolve(writer, customScalarAdapters, value.emptyImage)
        writer.name("levels")
        Adapters.list(Adapters.obj(AchievementAdapter2, false)).resolveList(writer, customScalarAdapters, value.levels)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
        "id",
        "name",
        "emptyImage",
        "levels",
    )
}
