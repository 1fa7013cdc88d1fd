package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Workout
import app.graphql.WorkoutQueryData
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

/**
 * Root data adapter for the workout query; the single "workout" field is nullable.
 */
object WorkoutQueryAdapter : Resolver<WorkoutQueryData> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): WorkoutQueryData {
        var workout: Workout? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // A JSON null is accepted for "workout" and yields WorkoutQueryData with a null
                // workout, not an error.
                0 -> workout = Adapters.nullable(Adapters.resolver(SessionAdapter, false)).fetch(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // No missing-field check: an absent "workout" is treated the same as null.
        return WorkoutQueryData(workout)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: WorkoutQueryData) {
        writer.value("workout")
        Adapters.nullable(Adapters.resolver(SessionAdapter, false)).resolve(writer, customScalarAdapters,
            value.workout)
    }

    val responseNames = CollectionUtils.singletonList("workout")

}
