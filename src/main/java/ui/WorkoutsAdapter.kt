package ui

import api.fragments.Video
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Subsection
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for Subsection, whose only field is a required list of Video items.
 */
object WorkoutsAdapter : Resolver<Subsection> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Subsection {
        var workouts: ArrayList<Video>? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // Each list element goes through VideoAdapter, and the list itself is
                // non-nullable, so a JSON null here is not accepted.
                0 -> workouts = Adapters.list(Adapters.resolver(VideoAdapter, false)).fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty list passes this check; only a missing field throws.
        if (workouts == null) throw ReaderErrors.missingField(reader, "workouts")
        return Subsection(workouts)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Subsection) {
        writer.value("workouts")
        Adapters.list(Adapters.resolver(VideoAdapter, false)).resolve(writer, customScalarAdapters, value.workouts)
    }

    val responseNames = CollectionUtils.singletonList("workouts")

}
