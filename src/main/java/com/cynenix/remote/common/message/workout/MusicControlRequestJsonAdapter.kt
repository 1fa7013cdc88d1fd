/*
 * Reads and writes MusicControlRequest as a JSON object holding the playback command and the
 * requestId from the base request. Keys are gathered in any order and unknown names are skipped.
 * The message is built from the command alone, and requestId is then copied onto it because it is
 * not a constructor parameter.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.player2.PlaybackAction

class MusicControlRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MusicControlRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("command", "requestId")

    private val commandAdapter: JsonAdapter<PlaybackAction> = moshi.adapter(
        PlaybackAction::class.java, setOf<Annotation>(), "command"
    )

    private val requestIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "requestId"
    )

    override fun fromJson(reader: JsonReader): MusicControlRequest {
        var command: PlaybackAction? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> command = commandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "command", "command", reader
                )

                // The requestId key may be omitted, but when it is present it must not be null.
                1 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestId", "requestId", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // command is required, so a missing key throws at this point.
        val message = MusicControlRequest(
            command = command ?: throw Util.missingProperty("command", "command", reader)
        )
        // When the JSON had no requestId, the value the new object already holds is kept.
        message.requestId = requestId ?: message.requestId
        return message
    }

    override fun toJson(writer: JsonWriter, value: MusicControlRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        commandAdapter.toJson(writer, value.command)
        // requestId is always written, so a read after a write restores the same id.
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusicControlRequest)"
}
