/*
 * Converts FenroTraStackUpdatedRM to and from a JSON object with the keys workoutId, hostUserId
 * and stack. fromJson reads the keys in any order into nullable locals and builds the message only
 * after endObject, so a missing key is reported once the whole object has been consumed. Both int
 * fields share one Int adapter. The nested stack goes through whatever FenroTraStack adapter the
 * given Moshi instance supplies. toJson writes the three keys in a fixed order.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FenroTraStackUpdatedRMJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FenroTraStackUpdatedRM>() {

    /**
     * A key's position in this list is the index selectName returns, so the when branches 0, 1 and
     * 2 depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutId", "hostUserId", "stack")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "workoutId"
    )
    private val stackAdapter: JsonAdapter<FenroTraStack> = moshi.adapter(
        FenroTraStack::class.java,
        emptySet(),
        "stack"
    )
    
    override fun fromJson(reader: JsonReader): FenroTraStackUpdatedRM {
        var workoutId: Int? = null
        var hostUserId: Int? = null
        var stack: FenroTraStack? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any key throws here via unexpectedNull, while an absent
            // key is caught only after endObject by missingProperty. A repeated key overwrites its
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> workoutId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "workoutId",
                        "workoutId",
                        reader
                    )
    
                1 -> hostUserId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hostUserId",
                        "hostUserId",
                        reader
                    )
    
                2 -> stack =
                    stackAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stack",
                        "stack",
                        reader
                    )
    
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, even a nested
                    // object, are skipped, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FenroTraStackUpdatedRM(
            workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
            hostUserId = hostUserId ?: throw Util.missingProperty("hostUserId", "hostUserId", reader),
            stack = stack ?: throw Util.missingProperty("stack", "stack", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: FenroTraStackUpdatedRM?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value.workoutId)
        writer.name("hostUserId")
        intAdapter.toJson(writer, value.hostUserId)
        writer.name("stack")
        stackAdapter.toJson(writer, value.stack)
        writer.endObject()
    }
    
    /**
     * The 50 is only the builder's initial capacity, and the text grows as needed.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("FenroTraStackUpdatedRM").append(')')
    }
}
