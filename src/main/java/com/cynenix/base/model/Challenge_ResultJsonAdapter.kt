/*
 * Converts JSON objects to and from Challenge.Result with Moshi: a required totalPoints integer
 * and a required list of Challenge.ResultRule, whose elements go through the list adapter Moshi
 * supplies for that type. fromJson accepts the two keys in any order and skips any others; toJson
 * writes totalPoints, then rules.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Challenge_ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge.Result>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalPoints",
            "rules",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "totalPoints",
        )

    /**
     * Types.newParameterizedType keeps the element type in List<Challenge.ResultRule>, so Moshi
     * can resolve the adapter for ResultRule elements instead of treating the list as raw.
     */
    private val ruleListAdapter: JsonAdapter<List<Challenge.ResultRule>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Challenge.ResultRule::class.java,
            ),
            emptySet(),
            "rules",
        )

    override fun fromJson(reader: JsonReader): Challenge.Result {
        var totalPoints: Int? = null
        var rules: List<Challenge.ResultRule>? = null

        reader.beginObject()

        // An empty object {} passes this loop untouched and then fails at construction with
        // missingProperty for totalPoints, the first argument checked.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    totalPoints =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPoints",
                            "totalPoints",
                            reader,
                        )

                1 ->
                    rules =
                        ruleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rules",
                            "rules",
                            reader,
                        )
            }
        }

        reader.endObject()

        return Challenge.Result(
            totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            rules ?: throw Util.missingProperty("rules", "rules", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Challenge.Result?,
    ) {
        // Non-null only; wrap with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPoints")
        intAdapter.toJson(writer, value_.totalPoints)
        writer.name("rules")
        ruleListAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }

    /**
     * Capacity 38: 21 for the prefix, 16 for Challenge.Result and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("Challenge.Result").append(')') }
}
