/*
 * Reads and writes HomeWorkoutFilterResponse as a JSON object with three required, non-null keys.
 * fromJson reads the keys in any order into nullable locals. It fails at once on an explicit null,
 * and after the object closes it fails on any key that never appeared. toJson writes identifier,
 * limit and workout_ids in that order, and the id list goes through a list adapter built for boxed
 * Integer elements.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class HomeWorkoutFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeWorkoutFilterResponse>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "limit",
        "workout_ids"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Resolved for the primitive int type, since limit is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "limit")

    /**
     * List elements use the boxed Integer type because generic type arguments cannot be primitive.
     */
    private val workoutIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "workoutIds"
    )

    override fun fromJson(reader: JsonReader): HomeWorkoutFilterResponse {
        var identifier: String? = null
        var limit: Int? = null
        var workoutIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = this.stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw unexpectedNull(
                            "identifier",
                            "identifier",
                            reader
                        )
                    }
                }
                1 -> {
                    // A fractional value such as 2.5 fails inside the adapter, before this null
                    // check is reached.
                    limit = this.intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw unexpectedNull("limit", "limit", reader)
                    }
                }
                2 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null fails
                    // the check below.
                    workoutIds = this.workoutIdsAdapter.fromJson(reader)
                    if (workoutIds == null) {
                        throw unexpectedNull(
                            "workoutIds",
                            "workout_ids",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required value that was never seen triggers missingProperty. With
        // {"identifier":"x","limit":5}, the first two values pass and workout_ids fails.
        return HomeWorkoutFilterResponse(
            identifier ?: throw missingProperty(
                "identifier",
                "identifier",
                reader
            ),
            limit ?: throw missingProperty("limit", "limit", reader),
            workoutIds ?: throw missingProperty(
                "workoutIds",
                "workout_ids",
                reader
            )
        )
    }

    @Suppress("RedundantNullableReturnType")
    override fun toJson(writer: JsonWriter, value: HomeWorkoutFilterResponse?) {
        // Refuses null input; wrap this adapter with nullSafe() to write a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value.identifier)
        writer.name("limit")
        this.intAdapter.toJson(writer, value.limit)
        writer.name("workout_ids")
        this.workoutIdsAdapter.toJson(writer, value.workoutIds)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 prefix characters, 25 for the type name and 1 for the
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("HomeWorkoutFilterResponse").append(')')
        }
    }
}
