/*
 * Reads Stack3 in two passes over the same object. First only __typename is taken; then the reader
 * is rewound and WorkoutStackAdapter reads the object again for the fragment. Writing mirrors
 * this, with __typename followed by the fragment's output.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.WorkoutStackAdapter
import app.graphql.Stack3
object TypenameAdapter4 : Adapter<Stack3> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stack3 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // The __typename check runs after this read, so a missing __typename is reported only once
        // the fragment read has finished.
        val workoutStack = WorkoutStackAdapter.read(reader, customScalarAdapters)
        return Stack3(
                typename = __typename ?: missingField(reader, "__typename"),
                apolloStack = workoutStack
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stack3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before this call, so whatever the fragment adapter writes follows
        // __typename directly.
        WorkoutStackAdapter.write(writer, customScalarAdapters, value.apolloStack)
    }
}
