/*
 * Reads and writes a Subsection2 with string id and name, an optional description, and three
 * required lists of tutorials, videos and workouts. fromJson collects each key into a local in
 * whatever order it arrives, then builds the object once the reader has no more names. toJson
 * writes the six fields in collectionKeys order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Subsection2
import app.graphql.Tutorial3
import app.graphql.VideoSummary
import app.graphql.Workout4

object CollectionAdapter : Adapter<Subsection2> {

    val collectionKeys = listOf(
        "id",
        "name",
        "description",
        "tutorials",
        "videos",
        "workouts"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subsection2) {
        val collection = value
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, collection.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, collection.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, collection.description)
        writer.name("tutorials")
        // fromJson hands the constructor ArrayList<Any?>, so each list is cast back to its element
        // type here for the typed list adapter. The same pattern repeats for videos and workouts.
        TypenameDataAdapter.obj(true).list().toJson(writer, customScalarAdapters, collection.tutorials as List<Tutorial3>)
        writer.name("videos")
        TypenameFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, collection.videos as List<VideoSummary>)
        writer.name("workouts")
        WorkoutAdapter.obj(false).list().toJson(writer, customScalarAdapters, collection.workouts as List<Workout4>)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subsection2 {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var tutorials: List<Tutorial3>? = null
        var videos: List<VideoSummary>? = null
        var workouts: List<Workout4>? = null

        while (true) {
            // A key that repeats overwrites its earlier value.
            when (reader.selectName(collectionKeys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> tutorials = TypenameDataAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // With obj(true), Apollo buffers each element before the wrapped adapter reads it,
                // while the workouts list below uses obj(false) and streams its elements.
                4 -> videos = TypenameFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // When selectName reports no more names, the else branch requires id, name and all
                // three lists, throwing through missingField for any that are absent. It leaves
                // description nullable and copies each list into a new ArrayList<Any?>.
                5 -> workouts = WorkoutAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

                else -> return Subsection2(
                    id = id ?: missingField(reader, "id"),
                    name = name ?: missingField(reader, "name"),
                    description = description,
                    tutorials = ArrayList<Any?>(tutorials ?: missingField(reader, "tutorials")),
                    videos = ArrayList<Any?>(videos ?: missingField(reader, "videos")),
                    workouts = ArrayList<Any?>(workouts ?: missingField(reader, "workouts"))
                )
            }
        }
    }
}
