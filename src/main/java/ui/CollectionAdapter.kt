package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.Subsection2
import graphql.Tutorial4
import graphql.Video2
import graphql.Workout4
import app.json.JsonReader
import app.json.JsonWriter

object CollectionAdapter : Resolver {

    /**
     * Position decides the fetch branch: id is 0, workouts is 5.
     */
    val collectionKeys = listOf(
        "id",
        "name",
        "description",
        "tutorials",
        "videos",
        "workouts"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val collection = value as Subsection2
        writer.value("id")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, collection.id)
        writer.value("name")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, collection.name)
        writer.value("description")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, collection.description)
        writer.value("tutorials")
        // Tutorials and videos are wrapped with the flag set to true, workouts with false; the
        // same flags must be used in fetch so the write and read formats stay matched.
        Adapters.list(Adapters.wrap(TypenameDataAdapter, true)).resolveList(writer, customScalarAdapters, collection.tutorials)
        writer.value("videos")
        Adapters.list(Adapters.wrap(TypenameFragmentAdapter, true)).resolveList(writer, customScalarAdapters, collection.videos)
        writer.value("workouts")
        Adapters.list(Adapters.wrap(WorkoutAdapter, false)).resolveList(writer, customScalarAdapters, collection.workouts)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var tutorials: ArrayList<Tutorial4>? = null
        var videos: ArrayList<Video2>? = null
        var workouts: ArrayList<Workout4>? = null

        while (true) {
            when (reader.indexOf(collectionKeys)) {
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                1 -> name = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> description = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                3 -> tutorials = Adapters.list(Adapters.wrap(TypenameDataAdapter, true)).fetchList(reader, customScalarAdapters)
                // An empty list counts as present; only a list that never arrives raises a
                // missing-field error.
                4 -> videos = Adapters.list(Adapters.wrap(TypenameFragmentAdapter, true)).fetchList(reader, customScalarAdapters)
                5 -> workouts = Adapters.list(Adapters.wrap(WorkoutAdapter, false)).fetchList(reader, customScalarAdapters)

                else -> return Subsection2(
                    id = id ?: ReaderErrors.missingField(reader, "id"),
                    name = name ?: ReaderErrors.missingField(reader, "name"),
                    description = description,
                    tutorials = tutorials ?: ReaderErrors.missingField(reader, "tutorials"),
                    videos = videos ?: ReaderErrors.missingField(reader, "videos"),
                    workouts = workouts ?: ReaderErrors.missingField(reader, "workouts")
                )
            }
        }
    }
}
