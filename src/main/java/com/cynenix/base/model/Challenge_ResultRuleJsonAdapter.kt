/*
 * Converts JSON objects to and from Challenge.ResultRule with Moshi: a WorkoutMetric plus three
 * required integers, multiplier, metricCount and totalPoints. fromJson stores each known key in a
 * local and skips unknown keys. After the object ends, it passes the four values to the
 * constructor and throws missingProperty for any absent key. toJson writes them back in the same
 * fixed order. totalPoints is read as given, not computed from multiplier and metricCount.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.workout2.WorkoutMetric

class Challenge_ResultRuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge.ResultRule>() {
    /**
     * Each key's index here drives the when in fromJson, so inserting a key shifts every later
     * branch number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "metric",
            "multiplier",
            "metricCount",
            "totalPoints",
        )

    /**
     * The Moshi instance must provide an adapter for WorkoutMetric, otherwise initializing this
     * property throws while the adapter is constructed.
     */
    private val metricAdapter: JsonAdapter<WorkoutMetric> =
        moshi.adapter(
            WorkoutMetric::class.java,
            emptySet(),
            "metric",
        )

    /**
     * One Int adapter covers multiplier, metricCount and totalPoints; the label argument only
     * names it in Moshi's errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "multiplier",
        )

    override fun fromJson(reader: JsonReader): Challenge.ResultRule {
        var metric: WorkoutMetric? = null
        var multiplier: Int? = null
        var metricCount: Int? = null
        var totalPoints: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails at once with unexpectedNull, and
                // the message carries the reader's path.
                0 ->
                    metric =
                        metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "metric",
                            "metric",
                            reader,
                        )

                1 ->
                    multiplier =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiplier",
                            "multiplier",
                            reader,
                        )

                2 ->
                    metricCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "metricCount",
                            "metricCount",
                            reader,
                        )

                3 ->
                    totalPoints =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPoints",
                            "totalPoints",
                            reader,
                        )
            }
        }

        reader.endObject()

        // Arguments are checked left to right, so when several keys are missing the error names
        // the first one, metric.
        return Challenge.ResultRule(
            metric ?: throw Util.missingProperty("metric", "metric", reader),
            multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader),
            metricCount ?: throw Util.missingProperty("metricCount", "metricCount", reader),
            totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Challenge.ResultRule?,
    ) {
        // Non-null only; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metric")
        metricAdapter.toJson(writer, value_.metric)
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.name("metricCount")
        intAdapter.toJson(writer, value_.metricCount)
        writer.name("totalPoints")
        intAdapter.toJson(writer, value_.totalPoints)
        writer.endObject()
    }

    /**
     * Capacity 42: 21 for the prefix, 20 for Challenge.ResultRule and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("Challenge.ResultRule").append(')') }
}
