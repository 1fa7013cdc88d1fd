/*
 * Reads and writes LiveWorkoutRemoteRequest as a JSON object with the keys command and requestId.
 * Each value goes through its own adapter, obtained from the given Moshi instance. fromJson
 * collects keys in any order into nullable locals, skips unknown keys and then builds the request.
 * toJson writes both keys in a fixed order, and screens is neither read nor written.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.workout.state2.PlaybackAction

class LiveWorkoutRemoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveWorkoutRemoteRequest>() {
    /**
     * selectName returns a key's position in this list, which the when branches below match: 0 is
     * command, 1 is requestId and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("command", "requestId")

    private val commandAdapter: JsonAdapter<PlaybackAction> =
            moshi.adapter(PlaybackAction::class.java, emptySet(), "command")

    private val requestIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): LiveWorkoutRemoteRequest? {
        var command: PlaybackAction? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once; for example {"command":
                // null} fails here. A repeated key overwrites the earlier value.
                0 -> command = commandAdapter.fromJson(reader) ?:
                        throw unexpectedNull("command", "command", reader)
                1 -> requestId = requestIdAdapter.fromJson(reader) ?:
                        throw unexpectedNull("requestId", "requestId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // command is required, so an empty object or one with only requestId throws
        // missingProperty, and only after the whole object has been consumed.
        return LiveWorkoutRemoteRequest(
                command = command ?: throw missingProperty("command", "command", reader)
        ).apply {
            // Keep the default request id when the JSON carries none.
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveWorkoutRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        commandAdapter.toJson(writer, value_.command)
        writer.name("requestId")
        // requestId is a property of the base class and is written even though it is not a
        // constructor parameter.
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveWorkoutRemoteRequest)"
}
