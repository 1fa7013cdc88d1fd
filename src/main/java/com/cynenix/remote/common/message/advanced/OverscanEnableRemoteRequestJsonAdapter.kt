/*
 * Moshi adapter that maps a JSON object with "enable" and "requestId" to an
 * OverscanEnableRemoteRequest and back. Decoding reads each key into a nullable local and skips
 * unknown names. It then constructs the request from the required enable and finally assigns
 * requestId. Encoding writes both keys in a fixed order.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverscanEnableRemoteRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OverscanEnableRemoteRequest>() {
    /**
     * Position in this list is the index selectName returns: 0 for enable, 1 for requestId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable","requestId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "requestId")

    /**
     * A capacity of 49 is 21 prefix characters, 27 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OverscanEnableRemoteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OverscanEnableRemoteRequest {
        var enable: Boolean? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and unknown keys are skipped along
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, which is distinct from the
                    // missingProperty error raised when the key is absent.
                    enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable", reader)
                }
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // Construction happens after endObject, so a missing enable is found only once the whole
        // object has been consumed.
        return OverscanEnableRemoteRequest(
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader)).apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverscanEnableRemoteRequest?) {
        // A null instance throws; a caller that needs JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enable")
        booleanAdapter.toJson(writer, value_.enable)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }
}
