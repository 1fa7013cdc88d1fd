/*
 * Converts ControlPunchChallengeRemoteRequest to and from a JSON object with the keys command and
 * requestId. fromJson accepts the keys in any order, skips unknown ones, and fails when command is
 * missing or null. The JSON form of the command is left to the PunchChallengeCommand adapter from
 * Moshi. Since the constructor has no defaulted parameters, building the object needs no bit mask
 * or reflection.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import message.PunchChallengeCommand

public class ControlPunchChallengeRemoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ControlPunchChallengeRemoteRequest>() {
    /**
     * selectName returns 0 for command and 1 for requestId, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("command", "requestId")

    private val punchChallengeCommandAdapter: JsonAdapter<PunchChallengeCommand> =
            moshi.adapter(PunchChallengeCommand::class.java, emptySet(), "command")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    public override fun fromJson(reader: JsonReader): ControlPunchChallengeRemoteRequest? {
        var command: PunchChallengeCommand? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull at once; an absent key is caught later by
                // missingProperty.
                0 -> command = punchChallengeCommandAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("command", "command", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        return ControlPunchChallengeRemoteRequest(
            command = command ?: throw Util.missingProperty("command", "command", reader)
        ).apply {

            // Overwrites requestId only if the JSON carried one.
            this.requestId = requestId ?: this.requestId
        }
    }

    /**
     * Always writes both keys; the caller must wrap the adapter with nullSafe() to write a null
     * value.
     */
    public override fun toJson(writer: JsonWriter, value_: ControlPunchChallengeRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        punchChallengeCommandAdapter.toJson(writer, value_.command)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 56 is the exact length of the text built: 21 + 34 + 1 characters.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("ControlPunchChallengeRemoteRequest")
            .append(')') }
}
