package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import graphql.SaveWorkoutRatings
import app.json.JsonReader
import app.json.JsonWriter

object SaveWorkoutRatingsAdapter : Resolver {

    /**
     * The single key sits at index 0, the only branch fetch recognises.
     */
    val ratingKeys = listOf(
        "saveWorkoutRatings"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val saveRating = value as SaveWorkoutRatings
        writer.value("saveWorkoutRatings")
        Adapters.nullableBooleanAdapter.resolve(writer, customScalarAdapters, saveRating.saveWorkoutRatings)
    }

    /**
     * Unlike the other adapters, a missing field here is not an error: the result simply holds
     * null.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var saveWorkoutRatings: Boolean? = null

        while (true) {
            when (reader.indexOf(ratingKeys)) {
                0 -> saveWorkoutRatings = Adapters.nullableBooleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                else -> return SaveWorkoutRatings(
                    saveWorkoutRatings = saveWorkoutRatings
                )
            }
        }
    }
}
