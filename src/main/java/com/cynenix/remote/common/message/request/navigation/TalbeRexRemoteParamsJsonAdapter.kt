/*
 * Converts TalbeRexRemoteParams to and from a JSON object with Moshi. fromJson reads each known
 * name into a local variable, throws through Util when a required value is JSON null or absent,
 * and tracks the two defaulted properties, isPunchTracking and rounds, in a bit mask. When both
 * appear it calls the constructor directly. Otherwise it looks up the Kotlin defaults constructor
 * by reflection once, caches it in constructorRef and passes the mask so that absent values take
 * their defaults. toJson writes every property in one fixed order and hands the nested rounds to
 * the list adapter.
 */
package com.cynenix.remote.common.message.request.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for TalbeRexRemoteParams. It reads and writes all eleven properties under
 * their Kotlin names, and it ignores unknown JSON names.
 */
internal class TalbeRexRemoteParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TalbeRexRemoteParams>() {
    override fun toString(): String = "GeneratedJsonAdapter(TalbeRexRemoteParams)"

    /**
     * Each name's position here is the index selectName returns in fromJson, so reordering or
     * inserting names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workoutId", "workoutName",
        "workoutImageUrl", "date", "duration", "roundsCount", "trainerName", "trainerPhotoUrl",
        "isPunchTracking", "drillUrl", "rounds")

    /**
     * One non-null Int adapter serves workoutId, date, duration and roundsCount; the same sharing
     * applies to the String adapters below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "workoutId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "workoutName")

    /**
     * Used for workoutImageUrl, trainerPhotoUrl and drillUrl, where a JSON null decodes to null
     * instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "workoutImageUrl")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can be read as null rather than
     * forcing a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPunchTracking")

    /**
     * Decoding of each element is delegated to whatever adapter moshi resolves for Round; a JSON
     * null for the whole list yields null.
     */
    private val nullableRoundsListAdapter: JsonAdapter<List<TalbeRexRemoteParams.Round>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TalbeRexRemoteParams.Round::class.java), emptySet(), "rounds")

    @Volatile
    private var constructorRef : Constructor<TalbeRexRemoteParams>? = null

    override fun fromJson(reader: JsonReader): TalbeRexRemoteParams {
            // A null local means the name has not been seen yet, which is how the missing-property
            // checks after endObject detect absence.
            var workoutId: Int? = null
            var workoutName: String? = null
            var workoutImageUrl: String? = null
            var date: Int? = null
            var duration: Int? = null
            var roundsCount: Int? = null
            var trainerName: String? = null
            var trainerPhotoUrl: String? = null
            var isPunchTracking: Boolean? = null
            var drillUrl: String? = null
            var rounds: List<TalbeRexRemoteParams.Round>? = null

            run {
                // Starting at -1 sets every bit, meaning each defaulted parameter is absent; a
                // branch clears the bit at its constructor parameter index once that name is read.
                var mask1 = -1

                reader.beginObject()
                while (reader.hasNext()) {
                    // selectName matches the next name against options and returns its index, or
                    // -1 for a name not in the list.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        // A JSON null here throws immediately; if a name repeats, the later value
                        // overwrites the earlier one.
                        0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId", "workoutId", reader)
                        1 -> workoutName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutName", "workoutName", reader)
                        // These nullable properties have no mask bit, so an absent name and an
                        // explicit null both end up as null.
                        2 -> workoutImageUrl = nullableStringAdapter.fromJson(reader)
                        3 -> date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                        4 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                        5 -> roundsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundsCount", "roundsCount", reader)
                        6 -> trainerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainerName", "trainerName", reader)
                        7 -> trainerPhotoUrl = nullableStringAdapter.fromJson(reader)
                        8 -> {
                            isPunchTracking = nullableBooleanAdapter.fromJson(reader)
                            // Clears bit 8 (value 256), the index of isPunchTracking. The bit is
                            // cleared even when the value read is null, so an explicit null
                            // replaces the default.
                            mask1 = mask1 and 0xfffffeff.toInt()
                        }
                        9 -> drillUrl = nullableStringAdapter.fromJson(reader)
                        10 -> {
                            rounds = nullableRoundsListAdapter.fromJson(reader)
                            // Clears bit 10 (value 1024), the index of rounds, with the same rule
                            // that an explicit null replaces the default.
                            mask1 = mask1 and 0xfffffbff.toInt()
                        }
                    }
                }
                reader.endObject()
                // 0xfffffaff is -1 with bits 8 and 10 cleared (256 + 1024 = 0x500), so equality
                // means both defaulted properties were present in the JSON.
                if (mask1 == 0xfffffaff.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly

                    return TalbeRexRemoteParams(
                        workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
                        workoutName = workoutName ?: throw Util.missingProperty("workoutName", "workoutName", reader),
                        workoutImageUrl = workoutImageUrl,
                        date = date ?: throw Util.missingProperty("date", "date", reader),
                        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                        roundsCount = roundsCount ?: throw Util.missingProperty("roundsCount", "roundsCount", reader),
                        trainerName = trainerName ?: throw Util.missingProperty("trainerName", "trainerName", reader),
                        trainerPhotoUrl = trainerPhotoUrl,
                        isPunchTracking = isPunchTracking,
                        drillUrl = drillUrl,
                        rounds = rounds
                    )
                }

                // Some defaults are missing: use the synthetic defaults constructor with the mask
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<TalbeRexRemoteParams> = this.constructorRef ?:
                    TalbeRexRemoteParams::class.java.getDeclaredConstructor(
                        kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java, kotlin.Boolean::class.javaObjectType, kotlin.String::class.java, kotlin.collections.List::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                // The mask goes after the eleven values, with null for the marker parameter.
                // Example: if only rounds was present, mask1 is 0xfffffeff, bit 8 stays set and
                // isPunchTracking takes its declared default.
                return localConstructor.newInstance(
                        workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
                        workoutName ?: throw Util.missingProperty("workoutName", "workoutName", reader),
                        workoutImageUrl,
                        date ?: throw Util.missingProperty("date", "date", reader),
                        duration ?: throw Util.missingProperty("duration", "duration", reader),
                        roundsCount ?: throw Util.missingProperty("roundsCount", "roundsCount", reader),
                        trainerName ?: throw Util.missingProperty("trainerName", "trainerName", reader),
                        trainerPhotoUrl,
                        isPunchTracking,
                        drillUrl,
                        rounds,
                        mask1,
                        null
                    )
            }
        }

    /**
     * Rejects a null value outright; nullable values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TalbeRexRemoteParams?): Unit = run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are always written in this order. Whether a null-valued property is emitted or
        // left out follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value_.workoutId)
        writer.name("workoutName")
        stringAdapter.toJson(writer, value_.workoutName)
        writer.name("workoutImageUrl")
        nullableStringAdapter.toJson(writer, value_.workoutImageUrl)
        writer.name("date")
        intAdapter.toJson(writer, value_.date)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("roundsCount")
        intAdapter.toJson(writer, value_.roundsCount)
        writer.name("trainerName")
        stringAdapter.toJson(writer, value_.trainerName)
        writer.name("trainerPhotoUrl")
        nullableStringAdapter.toJson(writer, value_.trainerPhotoUrl)
        writer.name("isPunchTracking")
        nullableBooleanAdapter.toJson(writer, value_.isPunchTracking)
        writer.name("drillUrl")
        nullableStringAdapter.toJson(writer, value_.drillUrl)
        writer.name("rounds")
        nullableRoundsListAdapter.toJson(writer, value_.rounds)
        writer.endObject()
    }
}
