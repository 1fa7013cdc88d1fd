/*
 * Converts Stats, six required integer totals, to and from a JSON object. fromJson reads the
 * totals in any order by their index in RESPONSE_NAMES and builds Stats with positional arguments,
 * so their order must match the constructor. toJson names only the first field itself and passes
 * each following field name to HashHelper.writeField along with the current value.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Stats

import app.ui.helpers.HashHelper

object TotalStatsAdapter : Adapter<Stats> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "totalCompletedWorkouts",
            "totalOutput",
            "totalPunchCount",
            "totalCompletedRounds",
            "totalTime",
            "totalCalories"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stats) {
        writer.name("totalCompletedWorkouts")
        // Each call takes one total, IntAdapter and the name of the next total, for example
        // totalCompletedWorkouts with "totalOutput". No writer.name call appears for the later
        // five names.
        HashHelper.writeField(value.totalCompletedWorkouts, IntAdapter, writer, customScalarAdapters, "totalOutput")
        HashHelper.writeField(value.totalOutput, IntAdapter, writer, customScalarAdapters, "totalPunchCount")
        HashHelper.writeField(value.totalPunchCount, IntAdapter, writer, customScalarAdapters, "totalCompletedRounds")
        HashHelper.writeField(value.totalCompletedRounds, IntAdapter, writer, customScalarAdapters, "totalTime")
        HashHelper.writeField(value.totalTime, IntAdapter, writer, customScalarAdapters, "totalCalories")
        // The last total, totalCalories, has no following name and is written directly with
        // IntAdapter.
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCalories)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stats {
        var totalCompletedWorkouts: Int? = null
        var totalOutput: Int? = null
        var totalPunchCount: Int? = null
        var totalCompletedRounds: Int? = null
        var totalTime: Int? = null
        var totalCalories: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Indices 0 to 5 follow the RESPONSE_NAMES order, one branch per total.
                0 -> totalCompletedWorkouts = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                1 -> totalOutput = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                2 -> totalPunchCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                3 -> totalCompletedRounds = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                4 -> totalTime = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                5 -> totalCalories = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                else -> break
            }
        }
        // Any absent total, for example totalTime, fails in missingField, so a Stats is only built
        // when all six arrived.
        return Stats(
            totalCompletedWorkouts ?: missingField(reader, "totalCompletedWorkouts"),
            totalOutput ?: missingField(reader, "totalOutput"),
            totalPunchCount ?: missingField(reader, "totalPunchCount"),
            totalCompletedRounds ?: missingField(reader, "totalCompletedRounds"),
            totalTime ?: missingField(reader, "totalTime"),
            totalCalories ?: missingField(reader, "totalCalories")
        )
    }
}
