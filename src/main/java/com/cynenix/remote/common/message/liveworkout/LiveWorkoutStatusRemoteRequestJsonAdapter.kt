/*
 * Reads and writes LiveWorkoutStatusRemoteRequest as a JSON object whose only member is requestId.
 * fromJson skips any other keys, builds a fresh request, and sets the requestId it read onto it.
 * toJson writes requestId alone, and a null request value throws instead of writing JSON null.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveWorkoutStatusRemoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveWorkoutStatusRemoteRequest>() {

    private val options = JsonReader.Options.of("requestId")

    private val requestIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): LiveWorkoutStatusRemoteRequest {
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws a JsonDataException built by Util.unexpectedNull, while
                // an absent key leaves the local requestId null.
                0 ->
                    requestId = requestIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requestId",
                            "requestId",
                            reader,
                        )
            }
        }
        reader.endObject()

        return LiveWorkoutStatusRemoteRequest().apply {
            // If the key was absent, the new instance's own requestId is set back onto it, so it
            // keeps the value it was built with.
            setRequestId(requestId ?: this.requestId)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveWorkoutStatusRemoteRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LiveWorkoutStatusRemoteRequest")
            .append(')')
    }
}
