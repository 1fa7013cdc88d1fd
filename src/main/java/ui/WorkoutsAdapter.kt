/*
 * Converts a Subsection object by reading and writing its workout list through a nested list
 * adapter. Both methods expect the caller to have opened the object. The list is copied on read
 * and cast back on write.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Workout2

import app.graphql.Subsection

/**
 * Adapter for Subsection, whose only field is a required list of workouts, each read by VideoAdapter.
 */
object WorkoutsAdapter : Adapter<Subsection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subsection {
        var workouts: List<Workout2>? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // Each element is an unbuffered nested object; an empty array is accepted and
                // gives an empty list.
                0 -> workouts = VideoAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing key is rejected here; the list read is then copied into a new ArrayList.
        if (workouts == null) throw missingField(reader, "workouts")
        return Subsection(ArrayList(workouts))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subsection) {
        writer.name("workouts")
        // The list is written as a JSON array with one object per workout, through the same
        // adapter chain used to read it.
        VideoAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.workouts as List<Workout2>)
    }

    val responseNames = listOf("workouts")

}
