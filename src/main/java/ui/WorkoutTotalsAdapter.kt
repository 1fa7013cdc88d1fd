/*
 * Converts WorkoutStats, six required integer totals, to and from JSON through the program's
 * Resolver interface. Writing chains HashHelper.writeThenName, so the name argument of each call
 * must name the value written by the next call. Reading gathers the six totals in any order and
 * builds the stats once indexOf leaves the known indices.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.WorkoutStats
import app.ui.helpers.HashHelper
import app.json.JsonReader
import app.json.JsonWriter

object WorkoutTotalsAdapter : Resolver {

    val workoutTotalsKeys = listOf(
        "totalCompletedWorkouts",
        "totalOutput",
        "totalPunchCount",
        "totalCompletedRounds",
        "totalTime",
        "totalCalories"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        // The cast to WorkoutStats throws for any other value before the first name is written.
        val workoutTotals = value as WorkoutStats
        writer.name("totalCompletedWorkouts")
        // each call writes the value and then the name of the following field
        HashHelper.writeThenName(workoutTotals.totalCompletedWorkouts, Adapters.intAdapter, writer, customScalarAdapters, "totalOutput")
        HashHelper.writeThenName(workoutTotals.totalOutput, Adapters.intAdapter, writer, customScalarAdapters, "totalPunchCount")
        HashHelper.writeThenName(workoutTotals.totalPunchCount, Adapters.intAdapter, writer, customScalarAdapters, "totalCompletedRounds")
        HashHelper.writeThenName(workoutTotals.totalCompletedRounds, Adapters.intAdapter, writer, customScalarAdapters, "totalTime")
        HashHelper.writeThenName(workoutTotals.totalTime, Adapters.intAdapter, writer, customScalarAdapters, "totalCalories")
        // totalCalories uses a plain resolve because no field follows it; a writeThenName here
        // would leave a trailing name with no value.
        Adapters.intAdapter.resolve(writer, customScalarAdapters, workoutTotals.totalCalories)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var totalCompletedWorkouts: Int? = null
        var totalOutput: Int? = null
        var totalPunchCount: Int? = null
        var totalCompletedRounds: Int? = null
        var totalTime: Int? = null
        var totalCalories: Int? = null
        // Input order is free, since each index sets its own local, and a repeated key keeps its
        // last value.
        while (true) {
            when (reader.indexOf(workoutTotalsKeys)) {
                // The else branch hands any absent total to ReaderErrors.missingField in argument
                // order, starting with totalCompletedWorkouts. A total of 0 is non-null and passes
                // through unchanged.
                0 -> totalCompletedWorkouts = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                1 -> totalOutput = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                2 -> totalPunchCount = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                3 -> totalCompletedRounds = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                4 -> totalTime = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                5 -> totalCalories = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                else -> return WorkoutStats(
                    totalCompletedWorkouts = totalCompletedWorkouts ?: ReaderErrors.missingField(reader, "totalCompletedWorkouts"),
                    totalOutput = totalOutput ?: ReaderErrors.missingField(reader, "totalOutput"),
                    totalPunchCount = totalPunchCount ?: ReaderErrors.missingField(reader, "totalPunchCount"),
                    totalCompletedRounds = totalCompletedRounds ?: ReaderErrors.missingField(reader, "totalCompletedRounds"),
                    totalTime = totalTime ?: ReaderErrors.missingField(reader, "totalTime"),
                    totalCalories = totalCalories ?: ReaderErrors.missingField(reader, "totalCalories")
                )
            }
        }
    }
}
