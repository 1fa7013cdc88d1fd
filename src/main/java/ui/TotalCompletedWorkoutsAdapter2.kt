/*
 * Reads and writes WorkoutCountStats, which carries one required integer, totalCompletedWorkouts,
 * through IntAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.WorkoutCountStats
internal object TotalCompletedWorkoutsAdapter2 : Adapter<WorkoutCountStats> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutCountStats {
        // A nullable Int holds the value while reading, so null means the key was not seen; zero
        // is a real count and passes the check below.
        var totalCompletedWorkouts: Int? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            totalCompletedWorkouts = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        return WorkoutCountStats(
            totalCompletedWorkouts ?: missingField(reader, "totalCompletedWorkouts"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutCountStats) {
        writer.name("totalCompletedWorkouts")
        // The Int is written as a JSON number under the same key that RESPONSE_NAMES lists.
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCompletedWorkouts)
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCompletedWorkouts")
}
