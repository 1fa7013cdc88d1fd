/*
 * Maps a badge JSON object with id, name, emptyImage and a levels array to an ApolloBadge and
 * back. read hands emptyImage to FileAdapter and each level to LevelAdapter, each inside
 * obj(false) so the nested braces are consumed. It then copies the level list into an ArrayList
 * for the result. Like LessonAdapter, the class is abstract and exposes read and write only
 * through its companion.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.EmptyImage

abstract class SectionAdapter : Adapter<ApolloBadge> {
    companion object {
        /**
         * The position of each name in this list is the index that the when in read matches.
         */
        val fieldNames = listOf("id", "name", "emptyImage", "levels")
        /**
         * All four fields are required: a missing one is reported through
         * missingField before the ApolloBadge is built.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApolloBadge {
            var id: String? = null
            var name: String? = null
            var emptyImage: EmptyImage? = null
            var levels: List<Level?>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    2 -> emptyImage = FileAdapter.obj(false).fromJson(reader, customScalarAdapters) as EmptyImage?
                    3 -> levels = LevelAdapter.obj(false).list().fromJson(reader, customScalarAdapters) as List<Level?>?
                    else -> {
                        if (id == null) missingField(reader, "id")
                        if (name == null) missingField(reader, "name")
                        if (emptyImage == null) missingField(reader, "emptyImage")
                        if (levels == null) missingField(reader, "levels")
                        // The levels are copied into a new ArrayList before the ApolloBadge is
                        // built.
                        return ApolloBadge(id, name, emptyImage, ArrayList(levels))
                    }
                }
            }
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApolloBadge) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("emptyImage")
            FileAdapter.obj(false).toJson(writer, customScalarAdapters, value.emptyImage)
            writer.name("levels")
            LevelAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.levels as List<Level>)
        }
    }
}
