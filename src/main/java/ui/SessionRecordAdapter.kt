/*
 * Converts an OpponentSession2 to and from one JSON object of sixteen fields. Writing emits them
 * in RESPONSE_FIELDS order, partly through HashHelper.writeField. Reading accepts them in any
 * order, keyed by each name's index in RESPONSE_FIELDS, then requires twelve of them before
 * building the result.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.InputObjectAdapter
import api.enums.OpponentType
import app.graphql.OpponentProfile
import app.graphql.OpponentSession2
import app.ui.helpers.HashHelper
import app.workout2.BotDifficulty

object SessionRecordAdapter : Adapter<OpponentSession2> {
    /**
     * The position of each name is its branch number in fromJson, so inserting or reordering names
     * here means renumbering every branch after it.
     */
    val RESPONSE_FIELDS = listOf("id", "startedAt", "drillData", "strikeCount", "punchCount", "kickCount", "strikeOutput", "punchOutput", "kickOutput", "averageSpeed", "completedRounds", "totalCalories", "duration", "opponentProfile", "opponentType", "botDifficulty")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpponentSession2) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startedAt"); AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
        writer.name("drillData"); NullableAnyAdapter.toJson(writer, customScalarAdapters, value.drillData)
        // The HashHelper.writeField calls below take the name of the field after the current one,
        // so each call appears to write one value and then the next name. Moving a field means
        // updating the name passed to the call before it.
        writer.name("strikeCount")
        HashHelper.writeField(value.strikeCount, IntAdapter, writer, customScalarAdapters, "punchCount")
        HashHelper.writeField(value.punchCount, IntAdapter, writer, customScalarAdapters, "kickCount")
        HashHelper.writeField(value.kickCount, IntAdapter, writer, customScalarAdapters, "strikeOutput")
        // No name call comes before this value because the writeField call above already wrote
        // "strikeOutput".
        DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeOutput)
        writer.name("punchOutput")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.punchOutput)
        writer.name("kickOutput")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.kickOutput)
        writer.name("averageSpeed")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageSpeed)
        writer.name("completedRounds")
        HashHelper.writeField(value.completedRounds, IntAdapter, writer, customScalarAdapters, "totalCalories")
        // Here "totalCalories" was written by the preceding call, and NullableIntAdapter is the adapter read
        // back as Int?, so a null total is allowed.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCalories)
        writer.name("duration")
        HashHelper.writeField(value.duration, IntAdapter, writer, customScalarAdapters, "opponentProfile")
        // The "opponentProfile" name was written by the call above; nullable() lets a missing
        // profile be written as JSON null.
        UserSummaryAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.opponentProfile)
        // The enum is written as its rawValue string, the same string that fromJson matches
        // against OpponentType.entries.
        writer.name("opponentType"); writer.value(value.opponentType.rawValue)
        writer.name("botDifficulty")
        // fromJson reads botDifficulty through the same
        // InputObjectAdapter.botDifficulty.nullable() chain, so a null difficulty round-trips as
        // null.
        InputObjectAdapter.botDifficulty.nullable().toJson(writer, customScalarAdapters, value.botDifficulty)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpponentSession2 {
        var id: String? = null
        var startedAt: Any? = null
        var drillData: Any? = null
        var strikeCount: Int? = null
        var punchCount: Int? = null
        var kickCount: Int? = null
        var strikeOutput: Double? = null
        var punchOutput: Double? = null
        var kickOutput: Double? = null
        var averageSpeed: Double? = null
        var completedRounds: Int? = null
        var totalCalories: Int? = null
        var duration: Int? = null
        var opponentProfile: OpponentProfile? = null
        var opponentType: OpponentType? = null
        var botDifficulty: BotDifficulty? = null

        while (true) {
            // selectName returns the index of the matched name, so branch 3 is strikeCount and
            // branch 15 is botDifficulty; any other result ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> drillData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> strikeCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                4 -> punchCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                5 -> kickCount = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                6 -> strikeOutput = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double
                7 -> punchOutput = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double
                8 -> kickOutput = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double
                9 -> averageSpeed = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double
                10 -> completedRounds = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                11 -> totalCalories = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                12 -> duration = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                13 -> opponentProfile = UserSummaryAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters) as OpponentProfile?
                14 -> {
                    // The !! rejects a null result from nextString with a NullPointerException.
                    val rawValue = reader.nextString()!!
                    // A raw string that matches no entry's rawValue becomes UNKNOWN__ instead of
                    // failing the read; if several entries match, find takes the first.
                    opponentType = OpponentType.entries.find { it.rawValue == rawValue } ?: OpponentType.UNKNOWN__
                }

                15 -> botDifficulty = InputObjectAdapter.botDifficulty.nullable().fromJson(reader, customScalarAdapters) as BotDifficulty?
                else -> break
            }
        }

        // The checks run in this order and the first absent field throws, so a record missing both
        // id and duration is reported as missing id.
        id ?: missingField(reader, "id")
        startedAt ?: missingField(reader, "startedAt")
        strikeCount ?: missingField(reader, "strikeCount")

        punchCount ?: missingField(reader, "punchCount")
        kickCount ?: missingField(reader, "kickCount")
        strikeOutput ?: missingField(reader, "strikeOutput")

        punchOutput ?: missingField(reader, "punchOutput")
        kickOutput ?: missingField(reader, "kickOutput")
        averageSpeed ?: missingField(reader, "averageSpeed")

        completedRounds ?: missingField(reader, "completedRounds")
        duration ?: missingField(reader, "duration")
        // drillData, totalCalories, opponentProfile and botDifficulty have no check, so an absent
        // name leaves them null in the result.
        opponentType ?: missingField(reader, "opponentType")

        return OpponentSession2(
            id = id,
            startedAt = startedAt,
            drillData = drillData,
            strikeCount = strikeCount,
            punchCount = punchCount,
            kickCount = kickCount,
            strikeOutput = strikeOutput,
            punchOutput = punchOutput,
            kickOutput = kickOutput,
            averageSpeed = averageSpeed,
            completedRounds = completedRounds,
            totalCalories = totalCalories,
            duration = duration,
            opponentProfile = opponentProfile,
            opponentType = opponentType,
            botDifficulty = botDifficulty,
        )
    }
}
