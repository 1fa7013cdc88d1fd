package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.WorkoutCountStats
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object TotalCompletedWorkoutsAdapter2 : Resolver<WorkoutCountStats> {

    /**
     * The count is required and non-null, so an absent key goes to missingField and is not
     * defaulted to zero.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): WorkoutCountStats {
        var totalCompletedWorkouts: Int? = null
        // A repeated key keeps the last integer read, and another key stops the scan.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            totalCompletedWorkouts = Adapters.IntAdapter.fetch(reader, customScalarAdapters)
        }

        return WorkoutCountStats(
            totalCompletedWorkouts = totalCompletedWorkouts ?: reader.missingField("totalCompletedWorkouts"),
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: WorkoutCountStats) {
        writer.name("totalCompletedWorkouts")
        // IntAdapter is not nullable here because the field always holds a value.
        Adapters.IntAdapter.resolve(writer, customScalarAdapters, value.totalCompletedWorkouts)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("totalCompletedWorkouts")
}
