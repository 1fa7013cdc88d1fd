/*
 * Maps RemoveWorkoutBookmarkData, a single nullable Boolean named removeWorkoutBookmark, to and
 * from JSON.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.RemoveWorkoutBookmarkData

object RemoveWorkoutBookmarkMutationAdapter : Adapter<RemoveWorkoutBookmarkData> {
  val REMOVE_WORKOUT_BOOKMARK_KEYS: List<String> = listOf("removeWorkoutBookmark")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveWorkoutBookmarkData) {
    writer.name("removeWorkoutBookmark")
    // NullableBooleanAdapter writes a null value as JSON null instead of leaving out the name.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeWorkoutBookmark)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveWorkoutBookmarkData {
    var removeWorkoutBookmark: Boolean? = null

    while (true) {
      // An absent key and a JSON null both leave removeWorkoutBookmark null, and nothing is
      // required, so an empty object still gives a result.
      when (reader.selectName(REMOVE_WORKOUT_BOOKMARK_KEYS)) {
        0 -> {
          removeWorkoutBookmark = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> return RemoveWorkoutBookmarkData(
          removeWorkoutBookmark = removeWorkoutBookmark
        )
      }
    }
  }
}
