/*
 * Reads and writes StartWorkoutRequest, whose JSON holds only the requestId from its base request.
 * Parsing creates the object with its no-argument constructor after the JSON object is read. It
 * then overwrites requestId only when the JSON supplied one, and unknown names are skipped.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartWorkoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StartWorkoutRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val requestIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "requestId"
    )

    override fun fromJson(reader: JsonReader): StartWorkoutRequest {
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The key may be absent, but a present requestId must be a string, not null.
                0 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestId", "requestId", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val message = StartWorkoutRequest()
        // With no requestId in the JSON, the value set at construction stays. Because toJson
        // always writes requestId, a message that is written and read back keeps its id.
        message.requestId = requestId ?: message.requestId
        return message
    }

    override fun toJson(writer: JsonWriter, value: StartWorkoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartWorkoutRequest)"
}
