package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.Stats
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.helpers.HashHelper

/**
 * All six totals are required integers.
 */
object TotalStatsAdapter : Resolver<Stats> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "totalCompletedWorkouts",
            "totalOutput",
            "totalPunchCount",
            "totalCompletedRounds",
            "totalTime",
            "totalCalories"
        )

    /**
     * Each writeField call writes its value and then the next key, so only the first name is
     * written explicitly and the last value is written directly.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Stats) {
        writer.name("totalCompletedWorkouts")
        HashHelper.writeField(value.totalCompletedWorkouts, Adapters.intScalar, writer, customScalarAdapters, "totalOutput")
        HashHelper.writeField(value.totalOutput, Adapters.intScalar, writer, customScalarAdapters, "totalPunchCount")
        HashHelper.writeField(value.totalPunchCount, Adapters.intScalar, writer, customScalarAdapters, "totalCompletedRounds")
        HashHelper.writeField(value.totalCompletedRounds, Adapters.intScalar, writer, customScalarAdapters, "totalTime")
        HashHelper.writeField(value.totalTime, Adapters.intScalar, writer, customScalarAdapters, "totalCalories")
        Adapters.intScalar.resolve(writer, customScalarAdapters, value.totalCalories)
    }

    /**
     * Keys are matched by index into RESPONSE_NAMES; zero is a valid total and is kept.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Stats {
        var totalCompletedWorkouts: Int? = null
        var totalOutput: Int? = null
        var totalPunchCount: Int? = null
        var totalCompletedRounds: Int? = null
        var totalTime: Int? = null
        var totalCalories: Int? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> totalCompletedWorkouts = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                1 -> totalOutput = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                2 -> totalPunchCount = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                3 -> totalCompletedRounds = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                4 -> totalTime = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                5 -> totalCalories = Adapters.intScalar.fetch(reader, customScalarAdapters) as Int
                else -> break
            }
        }
        // Any total that never appeared throws through missingField with its JSON key.
        return Stats(
            totalCompletedWorkouts = totalCompletedWorkouts ?: ReaderErrors.missingField(reader, "totalCompletedWorkouts"),
            totalOutput = totalOutput ?: ReaderErrors.missingField(reader, "totalOutput"),
            totalPunchCount = totalPunchCount ?: ReaderErrors.missingField(reader, "totalPunchCount"),
            totalCompletedRounds = totalCompletedRounds ?: ReaderErrors.missingField(reader, "totalCompletedRounds"),
            totalTime = totalTime ?: ReaderErrors.missingField(reader, "totalTime"),
            totalCalories = totalCalories ?: ReaderErrors.missingField(reader, "totalCalories")
        )
    }
}
