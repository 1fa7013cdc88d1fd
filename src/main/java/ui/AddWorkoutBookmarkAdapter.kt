package ui

import app.graphql.AddWorkoutBookmarkData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * Maps the single addWorkoutBookmark response field; the result is nullable, so an absent or null
 * field yields null instead of failing the read.
 */
object AddWorkoutBookmarkAdapter : a_2<AddWorkoutBookmarkData> {
    val RESPONSE_NAMES = listOf("addWorkoutBookmark")

    override fun f(reader: e_2, customScalarAdapters: j): AddWorkoutBookmarkData {
        var addWorkoutBookmark: Boolean? = null
        while (true) {
            // Any index outside RESPONSE_NAMES ends the loop, so indices here must match the list
            // order.
            when (reader.n0(RESPONSE_NAMES)) {
                0 -> addWorkoutBookmark = c_2.i.f(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddWorkoutBookmarkData(
                addWorkoutBookmark = addWorkoutBookmark
        )
    }

    override fun b(writer: f_2, customScalarAdapters: j, value: AddWorkoutBookmarkData) {
        // Writes the field even when the value is null.
        writer.z0("addWorkoutBookmark")
        c_2.i.b(writer, customScalarAdapters, value.addWorkoutBookmark)
    }
}
