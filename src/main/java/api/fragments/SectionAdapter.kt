package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Reads and writes ApolloBadge as a JSON object through its companion functions.
 */
abstract class SectionAdapter : Resolver {
    companion object {
        /**
         * Indexes in this list match the when branches in read; keep both in the same order.
         */
        val fieldNames = listOf("id", "name", "emptyImage", "levels")
        /**
         * All four fields are required: a missing one is reported through
         * ReaderErrors.missingField before the ApolloBadge is built.
         */
        fun read(reader: JsonReader, customScalarAdapters: ResponseMap): ApolloBadge {
            var id: String? = null
            var name: String? = null
            var emptyImage: EmptyImage? = null
            // Elements are nullable, so a levels array may hold nulls even though the list itself
            // is required.
            var levels: List<Level?>? = null
            while (true) {
                when (reader.indexOf(fieldNames)) {
                    0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    1 -> name = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                    2 -> emptyImage = Adapters.objectAdapter(FileAdapter, false).fetch(reader, customScalarAdapters) as EmptyImage?
                    3 -> levels = Adapters.list(Adapters.objectAdapter(LevelAdapter, false)).readList(reader, customScalarAdapters) as List<Level?>?
                    else -> {
                        if (id == null) ReaderErrors.missingField(reader, "id")
                        if (name == null) ReaderErrors.missingField(reader, "name")
                        if (emptyImage == null) ReaderErrors.missingField(reader, "emptyImage")
                        if (levels == null) ReaderErrors.missingField(reader, "levels")
                        return ApolloBadge(id, name, emptyImage, levels)
                    }
                }
            }
        }

        /**
         * Field names are written before their values in fieldNames order, so the output can be
         * read back by read.
         */
        fun write(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ApolloBadge) {
            writer.value("id")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
            writer.value("name")
            Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.name)
            writer.value("emptyImage")
            Adapters.objectAdapter(FileAdapter, false).resolve(writer, customScalarAdapters, value.emptyImage)
            writer.value("levels")
            Adapters.list(Adapters.objectAdapter(LevelAdapter, false)).writeList(writer, customScalarAdapters, value.levels)
        }
    }
}
