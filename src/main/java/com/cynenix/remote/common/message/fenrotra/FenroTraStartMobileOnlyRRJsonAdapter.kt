/*
 * Converts FenroTraStartMobileOnlyRR to and from JSON with workoutId, invitedUserId and requestId.
 * Only the two ints are constructor parameters, so fromJson builds the message from them first and
 * then assigns requestId to the new instance in apply. An explicit null for any of the three keys
 * throws. Only requestId may be absent, and then the instance keeps the requestId it already
 * holds. toJson writes workoutId, invitedUserId and requestId in that order.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FenroTraStartMobileOnlyRRJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FenroTraStartMobileOnlyRR>() {

    /**
     * The index of each key is the branch number selectName yields below, so this order and the
     * when branches must agree.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutId", "invitedUserId", "requestId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "workoutId")
    /**
     * requestId uses the non-null String adapter, so a JSON null requestId fails the read instead
     * of falling back to the instance's own value.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): FenroTraStartMobileOnlyRR {
        var workoutId: Int? = null
        var invitedUserId: Int? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> workoutId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "workoutId",
                        "workoutId",
                        reader
                    )

                1 -> invitedUserId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invitedUserId",
                        "invitedUserId",
                        reader
                    )

                2 -> requestId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "requestId",
                        reader
                    )

                -1 -> {
                    // An unrecognised key and its value are both skipped, so unknown fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"workoutId":7,"invitedUserId":9} builds FenroTraStartMobileOnlyRR(7, 9) with
        // its own requestId kept, and adding "requestId":"r1" replaces that value with "r1".
        @Suppress("SENSELESS_COMPARISON")
        return FenroTraStartMobileOnlyRR(
            workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
            invitedUserId = invitedUserId ?: throw Util.missingProperty(
                "invitedUserId",
                "invitedUserId",
                reader
            )
        ).apply {
            // Keeps the message's own request id when the JSON has none
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value: FenroTraStartMobileOnlyRR?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value.workoutId)
        writer.name("invitedUserId")
        intAdapter.toJson(writer, value.invitedUserId)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    /**
     * 53 is an initial capacity for the builder, not a limit on the text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("FenroTraStartMobileOnlyRR").append(')')
    }
}
