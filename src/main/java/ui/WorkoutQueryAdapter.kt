/*
 * Converts the top-level data of a workout query, a single optional workout object, to and from
 * WorkoutQueryData, with SessionAdapter reading and writing the workout.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Workout
import app.graphql.WorkoutQueryData

object WorkoutQueryAdapter : Adapter<WorkoutQueryData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutQueryData {
        var workout: Workout? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // nullable() turns a JSON null workout into null instead of an error.
                0 -> workout = SessionAdapter.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so both an absent and a null workout give
        // WorkoutQueryData(null).
        return WorkoutQueryData(workout)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutQueryData) {
        // The workout name is always written, with JSON null when value.workout is null.
        writer.name("workout")
        SessionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
            value.workout)
    }

    val responseNames = listOf("workout")

}
