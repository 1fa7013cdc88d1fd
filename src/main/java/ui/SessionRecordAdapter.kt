package ui

import api.adapters.InputObjectAdapter
import api.enums.BotDifficulty
import api.enums.OpponentType
import app.graphql.OpponentProfile
import app.graphql.OpponentSession2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import support.FieldWriter
import xx.l0_2

/**
 * Converts OpponentSession2. The order of RESPONSE_FIELDS fixes the indices used in the read loop,
 * so reordering the list requires renumbering the when branches.
 */
object SessionRecordAdapter : a_2<Any> {
    val RESPONSE_FIELDS = listOf("id", "startedAt", "drillData", "strikeCount", "punchCount", "kickCount", "strikeOutput", "punchOutput", "kickOutput", "averageSpeed", "completedRounds", "totalCalories", "duration", "opponentProfile", "opponentType", "botDifficulty")
    override fun b(writer: f_2, customScalarAdapters: j, value: Any) {
        value as OpponentSession2
        writer.z0("id"); c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("startedAt"); c_2.e.b(writer, customScalarAdapters, value.startedAt)
        writer.z0("drillData"); c_2.j.b(writer, customScalarAdapters, value.drillData)
        // The FieldWriter.writeField calls below take the name of the field after the current one,
        // so each call appears to write one value and then the next name. Moving a field means
        // updating the name passed to the call before it.
        writer.z0("strikeCount")
        FieldWriter.writeField(value.strikeCount, c_2.b, writer, customScalarAdapters, "punchCount")
        FieldWriter.writeField(value.punchCount, c_2.b, writer, customScalarAdapters, "kickCount")
        FieldWriter.writeField(value.kickCount, c_2.b, writer, customScalarAdapters, "strikeOutput")
        // No name is written on this line because the preceding writeField call already wrote
        // "strikeOutput".
        c_2.c.b(writer, customScalarAdapters, value.strikeOutput)
        writer.z0("punchOutput")
        c_2.c.b(writer, customScalarAdapters, value.punchOutput)
        writer.z0("kickOutput")
        c_2.c.b(writer, customScalarAdapters, value.kickOutput)
        writer.z0("averageSpeed")
        c_2.c.b(writer, customScalarAdapters, value.averageSpeed)
        writer.z0("completedRounds")
        FieldWriter.writeField(value.completedRounds, c_2.b, writer, customScalarAdapters, "totalCalories")
        // Here "totalCalories" was written by the preceding call, and c_2.h is the adapter read
        // back as Int?, so a null total is allowed.
        c_2.h.b(writer, customScalarAdapters, value.totalCalories)
        writer.z0("duration")
        FieldWriter.writeField(value.duration, c_2.b, writer, customScalarAdapters, "opponentProfile")
        // "opponentProfile" was written by the preceding call, and the value may be null.
        c_2.b(c_2.c(UserSummaryAdapter2, false)).b(writer, customScalarAdapters, value.opponentProfile)
        // The enum is written as its raw string.
        writer.z0("opponentType"); writer.J(value.opponentType.rawValue)
        writer.z0("botDifficulty")
        c_2.b(InputObjectAdapter.botDifficultyAdapter).b(writer, customScalarAdapters, value.botDifficulty)
    }

    override fun f(reader: e_2, customScalarAdapters: j): Any {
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
            when (reader.n0(RESPONSE_FIELDS)) {
                0 -> id = c_2.a.f(reader, customScalarAdapters) as String
                1 -> startedAt = c_2.e.f(reader, customScalarAdapters)
                2 -> drillData = c_2.j.f(reader, customScalarAdapters)
                3 -> strikeCount = c_2.b.f(reader, customScalarAdapters) as Int
                4 -> punchCount = c_2.b.f(reader, customScalarAdapters) as Int
                5 -> kickCount = c_2.b.f(reader, customScalarAdapters) as Int
                6 -> strikeOutput = c_2.c.f(reader, customScalarAdapters) as Double
                7 -> punchOutput = c_2.c.f(reader, customScalarAdapters) as Double
                8 -> kickOutput = c_2.c.f(reader, customScalarAdapters) as Double
                9 -> averageSpeed = c_2.c.f(reader, customScalarAdapters) as Double
                10 -> completedRounds = c_2.b.f(reader, customScalarAdapters) as Int
                // This is the only count read as nullable, and it is not checked below.
                11 -> totalCalories = c_2.h.f(reader, customScalarAdapters) as Int?
                12 -> duration = c_2.b.f(reader, customScalarAdapters) as Int
                13 -> opponentProfile = c_2.b(c_2.c(UserSummaryAdapter2, false)).f(reader, customScalarAdapters) as OpponentProfile?
                14 -> {
                    // A null string fails here with the !! operator rather than falling through to
                    // UNKNOWN__.
                    val rawValue = reader.s()!!
                    // A raw value with no matching entry maps to UNKNOWN__ instead of failing, so
                    // new server values still read.
                    opponentType = OpponentType.entries.find { it.rawValue == rawValue } ?: OpponentType.UNKNOWN__
                }

                15 -> botDifficulty = c_2.b(InputObjectAdapter.botDifficultyAdapter).f(reader, customScalarAdapters) as BotDifficulty?
                else -> break
            }
        }

        // Required fields fail here. drillData, totalCalories, opponentProfile and botDifficulty
        // may stay null.
        id ?: l0_2.E(reader, "id")
        startedAt ?: l0_2.E(reader, "startedAt")
        strikeCount ?: l0_2.E(reader, "strikeCount")

        punchCount ?: l0_2.E(reader, "punchCount")
        kickCount ?: l0_2.E(reader, "kickCount")
        strikeOutput ?: l0_2.E(reader, "strikeOutput")

        punchOutput ?: l0_2.E(reader, "punchOutput")
        kickOutput ?: l0_2.E(reader, "kickOutput")
        averageSpeed ?: l0_2.E(reader, "averageSpeed")

        completedRounds ?: l0_2.E(reader, "completedRounds")
        duration ?: l0_2.E(reader, "duration")
        opponentType ?: l0_2.E(reader, "opponentType")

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
