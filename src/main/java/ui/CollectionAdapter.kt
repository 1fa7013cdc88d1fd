package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Subsection2
import app.graphql.Tutorial4
import app.graphql.Video2
import app.graphql.Workout4

object CollectionAdapter : Adapter {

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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val collection = value as Subsection2
        writer.value("id")
        StringAdapter.toJson(writer, customScalarAdapters, collection.id)
        writer.value("name")
        StringAdapter.toJson(writer, customScalarAdapters, collection.name)
        writer.value("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, collection.description)
        writer.value("tutorials")
        // Tutorials and videos are wrapped with the flag set to true, workouts with false; the
        // same flags must be used in fetch so the write and read formats stay matched.
        TypenameDataAdapter.obj(true).list().toJson(writer, customScalarAdapters, collection.tutorials)
        writer.value("videos")
        TypenameFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, collection.videos)
        writer.value("workouts")
        WorkoutAdapter.obj(false).list().toJson(writer, customScalarAdapters, collection.workouts)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var tutorials: ArrayList<Tutorial4>? = null
        var videos: ArrayList<Video2>? = null
        var workouts: ArrayList<Workout4>? = null

        while (true) {
            when (reader.selectName(collectionKeys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> tutorials = TypenameDataAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // An empty list counts as present; only a list that never arrives raises a
                // missing-field error.
                4 -> videos = TypenameFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                5 -> workouts = WorkoutAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

                else -> return Subsection2(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name"),
                    description = description,
                    tutorials = tutorials ?: missingField(reader, "tutorials"),
                    videos = videos ?: missingField(reader, "videos"),
                    workouts = workouts ?: missingField(reader, "workouts")
                )
            }
        }
    }
}
