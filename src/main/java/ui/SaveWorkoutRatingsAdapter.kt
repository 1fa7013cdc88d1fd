/*
 * Maps the single optional boolean "saveWorkoutRatings" to and from a SaveWorkoutRatings value.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SaveWorkoutRatings
object SaveWorkoutRatingsAdapter : Adapter<SaveWorkoutRatings> {

    val ratingKeys = listOf(
        "saveWorkoutRatings"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveWorkoutRatings) {
        val saveRating = value as SaveWorkoutRatings
        // A null flag is written as JSON null rather than omitted.
        writer.name("saveWorkoutRatings")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, saveRating.saveWorkoutRatings)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveWorkoutRatings {
        var saveWorkoutRatings: Boolean? = null

        while (true) {
            // Nothing is required here. A missing key or a JSON null leaves saveWorkoutRatings
            // null, and the else branch still builds the result once no names remain.
            when (reader.selectName(ratingKeys)) {
                0 -> saveWorkoutRatings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                else -> return SaveWorkoutRatings(
                    saveWorkoutRatings = saveWorkoutRatings
                )
            }
        }
    }
}
