package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.WorkoutStackAdapter
import app.graphql.Stack3

/**
 * Stack3 carries its __typename together with a fragment that is read from the same JSON object.
 */
internal object TypenameAdapter3: Adapter<Stack3> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Stack3 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        val __manual = reader.run {
            // rewind() lets WorkoutStackAdapter see the fields that were already consumed while
            // looking for __typename.
            rewind()
            WorkoutStackAdapter.read(this, customScalarAdapters)
        }
        // This check runs after the fragment read, so a missing __typename is reported only once
        // the fragment has been read.
        if (typename == null) missingField(reader, "__typename")
        return Stack3(typename = typename!!, apolloStack = __manual)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Stack3
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same object, directly after __typename.
        writer.run {
            WorkoutStackAdapter.write(this, customScalarAdapters, value.apolloStack)
        }
    }
}
