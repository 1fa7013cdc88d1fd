/*
 * Converts UserSession to and from JSON with Moshi's streaming JsonReader and JsonWriter. The
 * constructor resolves one delegate adapter per property type from the given Moshi instance, once.
 * Both fromJson and toJson route every property through these delegates. fromJson matches keys
 * against a fixed name table, collects values into local nullable holders, then checks the
 * required ones and calls the UserSession constructor. toJson writes the properties under the same
 * names. The table order, the when indices and the constructor argument order must stay in step.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class UserSessionJsonAdapter(moshi: Moshi) : JsonAdapter<UserSession>() {
    /**
     * selectName returns a key's position in this table, so this order defines the indices 0 to 18
     * that the when in fromJson branches on. Inserting a name here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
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
        "workoutId",
        "progress",
        "isCompleted",
        "opponentSession",
        "collectionId"
    ))

    /**
     * One Int adapter is shared by every non-null Int property: id, the three counts,
     * completedRounds, duration and workoutId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Resolved from the Moshi instance, so a LocalDateTime adapter must be registered on it; Moshi
     * refuses to build one for this platform class itself, and creating this adapter then fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(
        LocalDateTime::class.java, emptySet(), "startedAt")

    /**
     * Typed String? because its only user, drillData, may be null; no null check follows its
     * reads.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "drillData")

    /**
     * Shared by all five Float properties: the three outputs, averageSpeed and progress.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "totalStrikeOutput")

    /**
     * Boxed Int type, so a JSON null comes back as null instead of failing; it is used for the
     * optional totalCalories and collectionId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalCalories")

    private val userPublicProfileAdapter: JsonAdapter<UserPublicProfile> =
        moshi.adapter(UserPublicProfile::class.java, emptySet(), "userProfile")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isCompleted")

    /**
     * Typed nullable, so an absent or null opponentSession simply leaves the property null.
     */
    private val opponentSessionAdapter: JsonAdapter<OpponentSession?> = moshi.adapter(OpponentSession::class.java,
        emptySet(), "opponentSession")

    /**
     * Reads one JSON object in a single pass, with keys in any order; a repeated key overwrites
     * its earlier value. Example: an object holding "id": null throws unexpectedNull for id at
     * once, while an object lacking id is read to its end and then throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): UserSession {
        // Every holder starts null. For a required property, null after the loop can only mean the
        // key never appeared, since an explicit JSON null has already thrown.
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
        var workoutId: Int? = null
        var progress: Float? = null
        var isCompleted: Boolean? = null
        var opponentSession: OpponentSession? = null
        var collectionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required properties are null-checked right after reading, so an explicit JSON
                // null fails here with the reader's path, before any later key is read.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    startedAt = localDateTimeAdapter.fromJson(reader)
                    if (startedAt == null) {
                        throw Util.unexpectedNull("startedAt", "startedAt", reader)
                    }
                }

                // drillData, totalCalories, opponentSession and collectionId are the optional
                // properties; none of them is checked here or after the loop.
                2 -> {
                    drillData = stringAdapter.fromJson(reader)
                }

                3 -> {
                    totalStrikeCount = intAdapter.fromJson(reader)
                    if (totalStrikeCount == null) {
                        throw Util.unexpectedNull(
                            "totalStrikeCount",
                            "totalStrikeCount",
                            reader
                        )
                    }
                }

                4 -> {
                    totalPunchCount = intAdapter.fromJson(reader)
                    if (totalPunchCount == null) {
                        throw Util.unexpectedNull(
                            "totalPunchCount",
                            "totalPunchCount",
                            reader
                        )
                    }
                }

                5 -> {
                    totalKickCount = intAdapter.fromJson(reader)
                    if (totalKickCount == null) {
                        throw Util.unexpectedNull(
                            "totalKickCount",
                            "totalKickCount",
                            reader
                        )
                    }
                }

                6 -> {
                    totalStrikeOutput = floatAdapter.fromJson(reader)
                    if (totalStrikeOutput == null) {
                        throw Util.unexpectedNull(
                            "totalStrikeOutput",
                            "totalStrikeOutput",
                            reader
                        )
                    }
                }

                7 -> {
                    totalPunchOutput = floatAdapter.fromJson(reader)
                    if (totalPunchOutput == null) {
                        throw Util.unexpectedNull(
                            "totalPunchOutput",
                            "totalPunchOutput",
                            reader
                        )
                    }
                }

                8 -> {
                    totalKickOutput = floatAdapter.fromJson(reader)
                    if (totalKickOutput == null) {
                        throw Util.unexpectedNull(
                            "totalKickOutput",
                            "totalKickOutput",
                            reader
                        )
                    }
                }

                9 -> {
                    averageSpeed = floatAdapter.fromJson(reader)
                    if (averageSpeed == null) {
                        throw Util.unexpectedNull(
                            "averageSpeed",
                            "averageSpeed",
                            reader
                        )
                    }
                }

                10 -> {
                    completedRounds = intAdapter.fromJson(reader)
                    if (completedRounds == null) {
                        throw Util.unexpectedNull(
                            "completedRounds",
                            "completedRounds",
                            reader
                        )
                    }
                }

                11 -> {
                    totalCalories = nullableIntAdapter.fromJson(reader)
                }

                12 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }

                13 -> {
                    userProfile = userPublicProfileAdapter.fromJson(reader)
                    if (userProfile == null) {
                        throw Util.unexpectedNull("userProfile", "userProfile", reader)
                    }
                }

                14 -> {
                    workoutId = intAdapter.fromJson(reader)
                    if (workoutId == null) {
                        throw Util.unexpectedNull("workoutId", "workoutId", reader)
                    }
                }

                15 -> {
                    progress = floatAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                }

                16 -> {
                    isCompleted = booleanAdapter.fromJson(reader)
                    if (isCompleted == null) {
                        throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
                    }
                }

                17 -> {
                    opponentSession = opponentSessionAdapter.fromJson(reader)
                }

                18 -> {
                    collectionId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        // Closing the object before the checks means every key is consumed first, and a missing
        // required property is reported only then.
        reader.endObject()
        // Checks run in constructor order, so when several keys are missing only the first one
        // listed is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (startedAt == null) {
            throw Util.missingProperty("startedAt", "startedAt", reader)
        }
        if (totalStrikeCount == null) {
            throw Util.missingProperty("totalStrikeCount", "totalStrikeCount", reader)
        }
        if (totalPunchCount == null) {
            throw Util.missingProperty("totalPunchCount", "totalPunchCount", reader)
        }
        if (totalKickCount == null) {
            throw Util.missingProperty("totalKickCount", "totalKickCount", reader)
        }
        if (totalStrikeOutput == null) {
            throw Util.missingProperty("totalStrikeOutput", "totalStrikeOutput", reader)
        }
        if (totalPunchOutput == null) {
            throw Util.missingProperty("totalPunchOutput", "totalPunchOutput", reader)
        }
        if (totalKickOutput == null) {
            throw Util.missingProperty("totalKickOutput", "totalKickOutput", reader)
        }
        if (averageSpeed == null) {
            throw Util.missingProperty("averageSpeed", "averageSpeed", reader)
        }
        if (completedRounds == null) {
            throw Util.missingProperty("completedRounds", "completedRounds", reader)
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (userProfile == null) {
            throw Util.missingProperty("userProfile", "userProfile", reader)
        }
        if (workoutId == null) {
            throw Util.missingProperty("workoutId", "workoutId", reader)
        }
        if (progress == null) {
            throw Util.missingProperty("progress", "progress", reader)
        }
        // The last required check is folded into the return: a present isCompleted lets the
        // constructor run. At that point every required holder is known non-null and smart-casts
        // to its plain type.
        if (isCompleted != null) {
            return UserSession(
                id,
                startedAt,
                drillData,
                totalStrikeCount,
                totalPunchCount,
                totalKickCount,
                totalStrikeOutput,
                totalPunchOutput,
                totalKickOutput,
                averageSpeed,
                completedRounds,
                totalCalories,
                duration,
                userProfile,
                workoutId,
                progress,
                isCompleted,
                opponentSession,
                collectionId
            )
        } else {
            throw Util.missingProperty("isCompleted", "isCompleted", reader)
        }
    }

    /**
     * Writes the properties in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: UserSession?) {
        // A null session is refused; callers who need to write null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("startedAt")
        localDateTimeAdapter.toJson(writer, value_.startedAt)
        writer.name("drillData")
        stringAdapter.toJson(writer, value_.drillData)
        writer.name("totalStrikeCount")
        intAdapter.toJson(writer, value_.totalStrikeCount)
        writer.name("totalPunchCount")
        intAdapter.toJson(writer, value_.totalPunchCount)
        writer.name("totalKickCount")
        intAdapter.toJson(writer, value_.totalKickCount)
        writer.name("totalStrikeOutput")
        floatAdapter.toJson(writer, value_.totalStrikeOutput)
        writer.name("totalPunchOutput")
        floatAdapter.toJson(writer, value_.totalPunchOutput)
        writer.name("totalKickOutput")
        floatAdapter.toJson(writer, value_.totalKickOutput)
        writer.name("averageSpeed")
        floatAdapter.toJson(writer, value_.averageSpeed)
        writer.name("completedRounds")
        intAdapter.toJson(writer, value_.completedRounds)
        writer.name("totalCalories")
        // With the writer's serializeNulls off, Moshi drops this name when totalCalories is null;
        // the same holds for drillData and collectionId.
        nullableIntAdapter.toJson(writer, value_.totalCalories)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("userProfile")
        userPublicProfileAdapter.toJson(writer, value_.userProfile)
        writer.name("workoutId")
        intAdapter.toJson(writer, value_.workoutId)
        writer.name("progress")
        floatAdapter.toJson(writer, value_.progress)
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value_.isCompleted)
        writer.name("opponentSession")
        opponentSessionAdapter.toJson(writer, value_.opponentSession)
        writer.name("collectionId")
        nullableIntAdapter.toJson(writer, value_.collectionId)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result, GeneratedJsonAdapter(UserSession): 21
     * characters of prefix, 11 of the name and the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("UserSession").append(')')
        }
    }
}
