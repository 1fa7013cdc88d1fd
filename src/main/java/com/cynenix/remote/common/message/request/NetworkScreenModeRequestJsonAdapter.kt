/*
 * Maps NetworkScreenModeRequest to and from a JSON object with the keys mode and requestId, using
 * the Moshi adapter for NetworkScreenMode for the mode value. fromJson requires a non-null mode
 * and skips unknown keys, including any modes key, since modes is never read or written here.
 * requestId is set after construction only when present.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import message.NetworkScreenMode

class NetworkScreenModeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkScreenModeRequest>() {
    /**
     * selectName maps mode to 0 and requestId to 1, the order the when branches rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("mode", "requestId")

    private val networkScreenModeAdapter: JsonAdapter<NetworkScreenMode> =
            moshi.adapter(NetworkScreenMode::class.java, emptySet(), "mode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    override fun fromJson(reader: JsonReader): NetworkScreenModeRequest? {
        var mode: NetworkScreenMode? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mode = networkScreenModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
                            "mode", reader)
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                            "requestId", reader)
                }
            }
        }
        reader.endObject()
        // A missing mode throws missingProperty here, after the whole object has been read.
        return NetworkScreenModeRequest(
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        ).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkScreenModeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        networkScreenModeAdapter.toJson(writer, value_.mode)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("NetworkScreenModeRequest").append(')') }
}
