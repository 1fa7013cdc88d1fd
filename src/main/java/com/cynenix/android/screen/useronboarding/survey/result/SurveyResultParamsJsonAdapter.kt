/*
 * Reads and writes SurveyResultParams as a JSON object with Moshi. It matches names through an
 * options table, collects values into nullable locals and builds the object once the JSON object
 * closes. toJson writes both keys in table order.
 */
package com.cynenix.android.screen.useronboarding.survey.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SurveyResultParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyResultParams>() {
    /**
     * recommendedProgramId is index 0 and recommendedProgramContext is index 1; the when branches
     * in fromJson rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("recommendedProgramId", "recommendedProgramContext")

    private val recommendedProgramIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recommendedProgramId")

    /**
     * Same String type as the id adapter; only fromJson decides that null is allowed here but not
     * for the id.
     */
    private val recommendedProgramContextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recommendedProgramContext")

    override fun fromJson(reader: JsonReader): SurveyResultParams {
        var recommendedProgramId: String? = null
        var recommendedProgramContext: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws unexpectedNull, while an absent id throws missingProperty
                // after endObject.
                0 -> {
                    recommendedProgramId =
                        recommendedProgramIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendedProgramId",
                            "recommendedProgramId",
                            reader
                        )
                }

                // A JSON null or a missing key both leave the context null.
                1 -> {
                    recommendedProgramContext = recommendedProgramContextAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyResultParams(
            recommendedProgramId = recommendedProgramId ?: throw Util.missingProperty(
                "recommendedProgramId",
                "recommendedProgramId",
                reader
            ),
            recommendedProgramContext = recommendedProgramContext
        )
    }

    /**
     * Refuses a null object; nullSafe() is needed to write JSON null for it.
     */
    override fun toJson(writer: JsonWriter, value: SurveyResultParams?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("recommendedProgramId")
        recommendedProgramIdAdapter.toJson(writer, value.recommendedProgramId)
        writer.name("recommendedProgramContext")
        recommendedProgramContextAdapter.toJson(writer, value.recommendedProgramContext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SurveyResultParams)"
}
