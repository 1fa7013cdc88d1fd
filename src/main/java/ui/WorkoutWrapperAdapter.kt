/*
 * Reads and writes WorkoutWrapper, whose single workout field is optional:
 * VsSessionContainerAdapter is wrapped with obj(false) and then nullable(), so a JSON null is
 * accepted in place of an object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.VsSessionContainer
import app.graphql.WorkoutWrapper
internal object WorkoutWrapperAdapter: Adapter<WorkoutWrapper> {
    private val FIELD_NAMES = listOf(
        "workout"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): WorkoutWrapper {
        var workout: VsSessionContainer? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // nullable() checks for a JSON null first and returns null without entering
                    // the object; otherwise obj(false) reads the nested object.
                    workout = VsSessionContainerAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // No missing-field check, so an input without a workout key also yields workout = null.
        return WorkoutWrapper(workout = workout)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WorkoutWrapper
    ) {
        writer.name("workout")
        // When workout is null, nullable() writes a JSON null under the workout name instead of an
        // object.
        VsSessionContainerAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.workout)
    }
}
