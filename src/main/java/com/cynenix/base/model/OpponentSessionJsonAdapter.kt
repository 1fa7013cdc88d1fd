/*
 * Reads and writes OpponentSession as a flat JSON object with one key per constructor property.
 * fromJson collects each value into a nullable local, matching keys by their index in options. It
 * then checks that every required property arrived before calling the constructor with all
 * seventeen arguments. A JSON null on a required key fails at once with unexpectedNull, while a
 * missing key fails after the object ends with missingProperty. toJson writes every key in the
 * same order and sends nullable properties through the nullable adapters.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime
import app.workout2.BotDifficulty
import app.workout2.OpponentType

class OpponentSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpponentSession>() {

    /**
     * Positions here are the branch numbers in fromJson, so adding or reordering a key means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "startedAt",
        "drillData",
        "totalStrikeCount",
        "totalPunchCount",
        "totalKickCount",
        "totalStrikeOutput",
        "totalPunchOutput",
        "totalKickOutput",
        "averageSpeed",
        "completedRounds",
        "totalCalories",
        "duration",
        "userProfile",
        "opponentType",
        "botDifficulty",
        "botId"
    )

    /**
     * One intAdapter serves every non-null Int property; the field name passed is only used to
     * label a failed lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Moshi has no built-in java.time adapter, so the Moshi passed in must already have one
     * registered for LocalDateTime, or constructing this adapter fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "startedAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "drillData")
    /**
     * floatAdapter is shared by the three output totals and averageSpeed.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "totalStrikeOutput")
    /**
     * Int::class.javaObjectType looks up the boxed Integer adapter, which accepts a JSON null for
     * totalCalories.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCalories")
    /**
     * userProfile is a nested object read by whatever adapter Moshi provides for
     * UserPublicProfile, and it is required like the counts.
     */
    private val userProfileAdapter: JsonAdapter<UserPublicProfile> =
        moshi.adapter(UserPublicProfile::class.java, emptySet(), "userProfile")
    private val opponentTypeAdapter: JsonAdapter<OpponentType> =
        moshi.adapter(OpponentType::class.java, emptySet(), "opponentType")
    private val botDifficultyAdapter: JsonAdapter<BotDifficulty?> =
        moshi.adapter(BotDifficulty::class.java, emptySet(), "botDifficulty")

    /**
     * Consumes exactly one JSON object; beginObject throws if the next token is not the start of
     * an object.
     */
    override fun fromJson(reader: JsonReader): OpponentSession {
        reader.beginObject()
        // Every local starts null so that, after the loop, null on a required property means its
        // key never appeared.
        var id: Int? = null
        var startedAt: LocalDateTime? = null
        var drillData: String? = null
        var totalStrikeCount: Int? = null
        var totalPunchCount: Int? = null
        var totalKickCount: Int? = null
        var totalStrikeOutput: Float? = null
        var totalPunchOutput: Float? = null
        var totalKickOutput: Float? = null
        var averageSpeed: Float? = null
        var completedRounds: Int? = null
        var totalCalories: Int? = null
        var duration: Int? = null
        var userProfile: UserPublicProfile? = null
        var opponentType: OpponentType? = null
        var botDifficulty: BotDifficulty? = null
        var botId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A key present with a JSON null throws here; if a key repeats, the later
                    // value overwrites the earlier one.
                    id = value ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    val value = localDateTimeAdapter.fromJson(reader)
                    startedAt = value ?: throw Util.unexpectedNull("startedAt", "startedAt", reader)
                }
                2 -> {
                    // drillData, totalCalories, botDifficulty and botId are the only keys without
                    // a null check here or after the loop, so they may be null or absent.
                    val value = nullableStringAdapter.fromJson(reader)
                    drillData = value
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    totalStrikeCount = value ?: throw Util.unexpectedNull("totalStrikeCount", "totalStrikeCount", reader)
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    totalPunchCount = value ?: throw Util.unexpectedNull("totalPunchCount", "totalPunchCount", reader)
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                    totalKickCount = value ?: throw Util.unexpectedNull("totalKickCount", "totalKickCount", reader)
                }
                6 -> {
                    val value = floatAdapter.fromJson(reader)
                    totalStrikeOutput = value ?: throw Util.unexpectedNull("totalStrikeOutput", "totalStrikeOutput", reader)
                }
                7 -> {
                    val value = floatAdapter.fromJson(reader)
                    totalPunchOutput = value ?: throw Util.unexpectedNull("totalPunchOutput", "totalPunchOutput", reader)
                }
                8 -> {
                    val value = floatAdapter.fromJson(reader)
                    totalKickOutput = value ?: throw Util.unexpectedNull("totalKickOutput", "totalKickOutput", reader)
                }
                9 -> {
                    val value = floatAdapter.fromJson(reader)
                    averageSpeed = value ?: throw Util.unexpectedNull("averageSpeed", "averageSpeed", reader)
                }
                10 -> {
                    val value = intAdapter.fromJson(reader)
                    completedRounds = value ?: throw Util.unexpectedNull("completedRounds", "completedRounds", reader)
                }
                11 -> {
                    val value = nullableIntAdapter.fromJson(reader)
                    totalCalories = value
                }
                12 -> {
                    val value = intAdapter.fromJson(reader)
                    // For example, {"duration": null} throws here, while {"totalCalories": null}
                    // simply stores null in branch 11.
                    duration = value ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                13 -> {
                    val value = userProfileAdapter.fromJson(reader)
                    userProfile = value ?: throw Util.unexpectedNull("userProfile", "userProfile", reader)
                }
                14 -> {
                    val value = opponentTypeAdapter.fromJson(reader)
                    opponentType = value ?: throw Util.unexpectedNull("opponentType", "opponentType", reader)
                }

                15 -> {
                    botDifficulty = botDifficultyAdapter.fromJson(reader)
                }

                16 -> {
                    botId = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra keys
                    // are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only after the
        // whole object has been read.
        reader.endObject()
        // The checks run in this order and stop at the first failure: an object lacking both
        // totalPunchCount and duration reports only totalPunchCount.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (startedAt == null) throw Util.missingProperty("startedAt", "startedAt", reader)
        if (totalStrikeCount == null) throw Util.missingProperty("totalStrikeCount", "totalStrikeCount", reader)
        if (totalPunchCount == null) throw Util.missingProperty("totalPunchCount", "totalPunchCount", reader)
        if (totalKickCount == null) throw Util.missingProperty("totalKickCount", "totalKickCount", reader)
        if (totalStrikeOutput == null) throw Util.missingProperty("totalStrikeOutput", "totalStrikeOutput", reader)
        if (totalPunchOutput == null) throw Util.missingProperty("totalPunchOutput", "totalPunchOutput", reader)
        if (totalKickOutput == null) throw Util.missingProperty("totalKickOutput", "totalKickOutput", reader)
        if (averageSpeed == null) throw Util.missingProperty("averageSpeed", "averageSpeed", reader)
        if (completedRounds == null) throw Util.missingProperty("completedRounds", "completedRounds", reader)
        if (duration == null) throw Util.missingProperty("duration", "duration", reader)
        if (userProfile == null) throw Util.missingProperty("userProfile", "userProfile", reader)
        if (opponentType == null) throw Util.missingProperty("opponentType", "opponentType", reader)

        // The null checks above smart-cast the required locals, so they pass here as non-null
        // types.
        return OpponentSession(
            id = id,
            startedAt = startedAt,
            drillData = drillData,
            totalStrikeCount = totalStrikeCount,
            totalPunchCount = totalPunchCount,
            totalKickCount = totalKickCount,
            totalStrikeOutput = totalStrikeOutput,
            totalPunchOutput = totalPunchOutput,
            totalKickOutput = totalKickOutput,
            averageSpeed = averageSpeed,
            completedRounds = completedRounds,
            totalCalories = totalCalories,
            duration = duration,
            userProfile = userProfile,
            opponentType = opponentType,
            botDifficulty = botDifficulty,
            botId = botId
        )
    }

    /**
     * toJson names all seventeen keys in options order; for the nullable properties, whether a
     * null is emitted or its key dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OpponentSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("startedAt")
        // startedAt is written by the same LocalDateTime adapter that reads it, so both directions
        // share one text format.
        localDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("drillData")
        nullableStringAdapter.toJson(writer, value.drillData)
        writer.name("totalStrikeCount")
        intAdapter.toJson(writer, value.totalStrikeCount)
        writer.name("totalPunchCount")
        intAdapter.toJson(writer, value.totalPunchCount)
        writer.name("totalKickCount")
        intAdapter.toJson(writer, value.totalKickCount)
        writer.name("totalStrikeOutput")
        floatAdapter.toJson(writer, value.totalStrikeOutput)
        writer.name("totalPunchOutput")
        floatAdapter.toJson(writer, value.totalPunchOutput)
        writer.name("totalKickOutput")
        floatAdapter.toJson(writer, value.totalKickOutput)
        writer.name("averageSpeed")
        floatAdapter.toJson(writer, value.averageSpeed)
        writer.name("completedRounds")
        intAdapter.toJson(writer, value.completedRounds)
        writer.name("totalCalories")
        nullableIntAdapter.toJson(writer, value.totalCalories)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("userProfile")
        userProfileAdapter.toJson(writer, value.userProfile)
        writer.name("opponentType")
        opponentTypeAdapter.toJson(writer, value.opponentType)
        writer.name("botDifficulty")
        botDifficultyAdapter.toJson(writer, value.botDifficulty)
        writer.name("botId")
        nullableStringAdapter.toJson(writer, value.botId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OpponentSession" + ')'
    }
}
