/*
 * Reads and writes a Badge with four fields. fromJson collects values by the index selectName
 * returns, then requires every one, and toJson writes them back in the same order as
 * RESPONSE_NAMES. The nested emptyImage and levels go through AttachmentAdapter and
 * AchievementAdapter2, both unbuffered.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Badge
import app.graphql.EmptyImage
import app.graphql.Level

internal object ExerciseCategoryAdapter : Adapter<Badge> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge {
        var id: String? = null
        var name: String? = null
        var emptyImage: EmptyImage? = null
        var levels: List<Level>? = null
        // Each pass handles one key: for {"name":"Arms","id":"7"} selectName returns 1 then 0,
        // filling name then id, and the loop breaks when it returns -1 after the last listed key.
        // A repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> emptyImage = AttachmentAdapter.obj(false).fromJson(reader, customScalarAdapters)
                3 -> levels = AchievementAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the four still null throws through missingField; levels is copied into a new
        // ArrayList before being stored.
        return Badge(
            id ?: missingField(reader, "id"),
            name ?: missingField(reader, "name"),
            emptyImage ?: missingField(reader, "emptyImage"),
            ArrayList(levels ?: missingField(reader, "levels")),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Badge) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("emptyImage")
        AttachmentAdapter.obj(false).toJson(writer, customScalarAdapters, value.emptyImage)
        writer.name("levels")
        AchievementAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.levels as List<Level>)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "emptyImage",
        "levels",
    )
}
