/*
 * Converts the addWorkoutBookmark response object to and from AddWorkoutBookmarkData. It reads the
 * one listed name in a loop and writes it back under the same name.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AddWorkoutBookmarkData
object AddWorkoutBookmarkAdapter : Adapter<AddWorkoutBookmarkData> {
    val RESPONSE_NAMES = listOf("addWorkoutBookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddWorkoutBookmarkData {
        var addWorkoutBookmark: Boolean? = null
        // The loop runs until selectName gives an index other than 0. The field is nullable, so a
        // missing or null value leaves addWorkoutBookmark null and no missingField check is made.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> addWorkoutBookmark = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddWorkoutBookmarkData(
                addWorkoutBookmark = addWorkoutBookmark
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddWorkoutBookmarkData) {
        writer.name("addWorkoutBookmark")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addWorkoutBookmark)
    }
}
