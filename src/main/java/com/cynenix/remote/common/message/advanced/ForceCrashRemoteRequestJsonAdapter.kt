/*
 * Moshi adapter for ForceCrashRemoteRequest whose only JSON key is "requestId". Decoding builds a
 * fresh instance with the no-argument constructor. It then overwrites requestId only when the key
 * was present, so an absent key keeps the constructor's value.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForceCrashRemoteRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForceCrashRemoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "requestId")

    /**
     * A capacity of 45 is 21 prefix characters, 23 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ForceCrashRemoteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ForceCrashRemoteRequest {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every other key is skipped, so an empty object {} decodes without error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for requestId throws, and with duplicate keys the last one
                // wins.
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        return ForceCrashRemoteRequest().apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: ForceCrashRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
