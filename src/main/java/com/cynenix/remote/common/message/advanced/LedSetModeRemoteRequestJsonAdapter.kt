/*
 * Moshi adapter that maps a JSON object with "mode" and "requestId" to a LedSetModeRemoteRequest
 * and back. Reading the mode is delegated to whatever adapter Moshi supplies for LightEffect.
 * Reading collects known keys, skips others and requires mode. requestId is applied after
 * construction, and writing emits mode, then requestId.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import lights.LightEffect

class LedSetModeRemoteRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LedSetModeRemoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mode","requestId")

    /**
     * The encoding of LightEffect in JSON is decided by the adapter Moshi returns for that type,
     * not by this class.
     */
    private val lightEffectAdapter: JsonAdapter<LightEffect> = moshi.adapter(LightEffect::class.java,
        emptySet(), "mode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "requestId")

    /**
     * A capacity of 45 is 21 prefix characters, 23 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LedSetModeRemoteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LedSetModeRemoteRequest {
        var mode: LightEffect? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null mode throws at once. Any failure inside the LightEffect adapter also
                // ends the whole parse.
                0 -> mode = lightEffectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // A missing mode is reported only here, after the object is fully read; an absent
        // requestId keeps the constructor's value.
        return LedSetModeRemoteRequest(
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader)).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: LedSetModeRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mode")
        lightEffectAdapter.toJson(writer, value_.mode)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
