/*
 * Converts PunchToStartRemoteRequest to and from a JSON object with the keys command and
 * requestId. fromJson reads both into locals, skips unknown keys, builds the request from command
 * and then assigns requestId. toJson writes command followed by requestId.
 */
package com.cynenix.remote.common.message.punchtostart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import punch.PunchToStartCommand

/**
 * Generated source file
 */
class PunchToStartRemoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PunchToStartRemoteRequest>() {
    /**
     * Index 0 is command and index 1 is requestId, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("command", "requestId")

    private val punchToStartCommandAdapter: JsonAdapter<PunchToStartCommand> =
        moshi.adapter(PunchToStartCommand::class.java, emptySet(), "command")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): PunchToStartRemoteRequest {
        var command: PunchToStartCommand? = null
        var requestId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either known key throws unexpectedNull at once, and a repeated
                // key overwrites the earlier value.
                0 -> command =
                    punchToStartCommandAdapter.fromJson(reader) ?: throw unexpectedNull("command", "command", reader)

                1 -> requestId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("requestId", "requestId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing command throws missingProperty after the object is fully read, but a missing
        // requestId is not an error.
        return PunchToStartRemoteRequest(
            command = command
                ?: throw missingProperty("command", "command", reader),
        ).apply {
            // When the JSON has no requestId, the value the new request already holds is kept
            // instead of being cleared.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: PunchToStartRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("command")
        punchToStartCommandAdapter.toJson(writer, value_.command)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PunchToStartRemoteRequest)"
}
