/*
 * Converts FenroTraUpdateStackRR to and from a JSON object with the keys workoutId, invitedUserId,
 * stack and requestId. fromJson gathers each key into a local, builds the object from the three
 * constructor values, then sets requestId afterwards. toJson writes all four keys in that same
 * fixed order. One Int adapter serves both id fields.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FenroTraUpdateStackRRJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FenroTraUpdateStackRR>() {
    /**
     * Key order fixes the indexes selectName returns: 0 workoutId, 1 invitedUserId, 2 stack, 3
     * requestId. The when branches in fromJson rely on these indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutId", "invitedUserId", "stack", "requestId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "workoutId")

    private val stackAdapter: JsonAdapter<FenroTraStack> =
        moshi.adapter(FenroTraStack::class.java, emptySet(), "stack")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): FenroTraUpdateStackRR {
        var workoutId: Int? = null
        var invitedUserId: Int? = null
        var stack: FenroTraStack? = null
        var requestId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known key fails at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> workoutId =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("workoutId", "workoutId", reader)

                1 -> invitedUserId =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("invitedUserId", "invitedUserId", reader)

                2 -> stack =
                    stackAdapter.fromJson(reader) ?: throw unexpectedNull("stack", "stack", reader)

                3 -> requestId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("requestId", "requestId", reader)

                -1 -> {
                    // Keys not in options, such as "extra" in {"workoutId":1,"extra":true}, are
                    // skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent workoutId, invitedUserId or stack throws missingProperty only here, after the
        // whole object has been read.
        return FenroTraUpdateStackRR(
            workoutId = workoutId
                ?: throw missingProperty("workoutId", "workoutId", reader),
            invitedUserId = invitedUserId
                ?: throw missingProperty("invitedUserId", "invitedUserId", reader),
            stack = stack
                ?: throw missingProperty("stack", "stack", reader),
        ).apply {
            // requestId is not a constructor argument, so when the JSON omits it the value the new
            // object already holds is kept.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: FenroTraUpdateStackRR?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value_.workoutId)
        writer.name("invitedUserId")
        intAdapter.toJson(writer, value_.invitedUserId)
        writer.name("stack")
        stackAdapter.toJson(writer, value_.stack)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(FenroTraUpdateStackRR)"
}
