/*
 * Converts JSON objects to and from Challenge.Rule with Moshi, a pair made of a required integer
 * multiplier and a required WorkoutMetric. fromJson reads the two keys in any order, skips others,
 * and rejects nulls or absent keys; toJson writes multiplier first, then metric.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.workout2.WorkoutMetric

class Challenge_RuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge.Rule>() {
    /**
     * The key order is reversed relative to Challenge_ResultRuleJsonAdapter: here multiplier is
     * index 0 and metric index 1, matching the branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "multiplier",
            "metric",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "multiplier",
        )

    /**
     * Resolved from the same Moshi instance, so WorkoutMetric values read here use the same
     * conversion as in ResultRule.
     */
    private val metricAdapter: JsonAdapter<WorkoutMetric> =
        moshi.adapter(
            WorkoutMetric::class.java,
            emptySet(),
            "metric",
        )

    override fun fromJson(reader: JsonReader): Challenge.Rule {
        var multiplier: Int? = null
        var metric: WorkoutMetric? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    multiplier =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiplier",
                            "multiplier",
                            reader,
                        )

                1 ->
                    metric =
                        metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "metric",
                            "metric",
                            reader,
                        )
            }
        }

        reader.endObject()

        // The constructor arguments come in the same order as the keys, multiplier then metric; a
        // missing key throws missingProperty naming it.
        return Challenge.Rule(
            multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
            metric ?: throw Util.missingProperty("metric", "metric", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Challenge.Rule?,
    ) {
        // Non-null only; nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.name("metric")
        metricAdapter.toJson(writer, value_.metric)
        writer.endObject()
    }

    /**
     * Capacity 36: 21 for the prefix, 14 for Challenge.Rule and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("Challenge.Rule").append(')') }
}
