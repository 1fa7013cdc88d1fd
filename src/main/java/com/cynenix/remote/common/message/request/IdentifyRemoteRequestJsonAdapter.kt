/*
 * Reads and writes IdentifyRemoteRequest as a JSON object with the keys deviceName, deviceId,
 * isInForeground and requestId. One String adapter serves all three string keys, and a boxed
 * Boolean adapter serves the flag. fromJson skips unknown keys and rejects names or ids that are
 * null or missing. It leaves the flag null when the key is absent or null. requestId is applied
 * after construction only when present.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdentifyRemoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdentifyRemoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceName", "deviceId",
            "isInForeground", "requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceName")

    /**
     * javaObjectType gives java.lang.Boolean, so the adapter can return null for a JSON null
     * instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isInForeground")

    public override fun fromJson(reader: JsonReader): IdentifyRemoteRequest? {
        var deviceName: String? = null
        var deviceId: String? = null
        var isInForeground: Boolean? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws immediately; an absent key is caught only after the loop, by
                // missingProperty.
                0 -> deviceName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceName", "deviceName", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceId", "deviceId", reader)
                // No null check here, so a JSON null and a missing key both leave the flag null.
                2 -> isInForeground = booleanAdapter.fromJson(reader)
                3 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // deviceName is checked before deviceId, so when both are missing the error names
        // deviceName.
        return IdentifyRemoteRequest(
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            isInForeground = isInForeground
        ).apply {

            this.requestId = requestId ?: this.requestId
        }
    }

    /**
     * Writes the four keys in declaration order; a null request throws instead of being written as
     * JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: IdentifyRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("isInForeground")
        booleanAdapter.toJson(writer, value_.isInForeground)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("IdentifyRemoteRequest").append(')') }
}
