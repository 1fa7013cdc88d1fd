/*
 * Reads and writes TalbeRexRemoteParams.Round as a JSON object with duration, isWarmup and
 * isCooldown. All three are required. fromJson throws through Util when a value is JSON null, and
 * again after the object closes if one never appeared. No property has a default, so it calls the
 * constructor directly with no mask and no reflection. Unknown names are skipped, and toJson
 * writes the three fields in a fixed order.
 */
package com.cynenix.remote.common.message.request.navigation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TalbeRexRemoteParams_RoundJsonAdapter(moshi: Moshi) : JsonAdapter<TalbeRexRemoteParams.Round>() {
    override fun toString(): String = "GeneratedJsonAdapter(TalbeRexRemoteParams.Round)"

    private val options: JsonReader.Options = JsonReader.Options.of("duration", "isWarmup",
        "isCooldown")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "duration")

    /**
     * This non-null Boolean adapter serves both isWarmup and isCooldown, so a JSON null for either
     * is an error rather than false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isWarmup")

    override fun fromJson(reader: JsonReader): TalbeRexRemoteParams.Round {
            var duration: Int? = null
            var isWarmup: Boolean? = null
            var isCooldown: Boolean? = null

            run {

                reader.beginObject()
                // A repeated name overwrites the earlier value; only the last occurrence is kept.
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                        1 -> isWarmup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWarmup", "isWarmup", reader)
                        2 -> isCooldown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCooldown", "isCooldown", reader)
                    }
                }
                reader.endObject()

                // Missing-property checks run only after endObject, in argument order, so the
                // first absent name in that order is the one reported.
                return TalbeRexRemoteParams.Round(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    isWarmup = isWarmup ?: throw Util.missingProperty("isWarmup", "isWarmup", reader),
                    isCooldown = isCooldown ?: throw Util.missingProperty("isCooldown", "isCooldown", reader)
                )
            }
        }

    /**
     * Rejects a null value outright; the adapter must be wrapped with nullSafe() to write nullable
     * rounds.
     */
    override fun toJson(writer: JsonWriter, value_: TalbeRexRemoteParams.Round?): Unit = run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("isWarmup")
        booleanAdapter.toJson(writer, value_.isWarmup)
        writer.name("isCooldown")
        booleanAdapter.toJson(writer, value_.isCooldown)
        writer.endObject()
    }
}
