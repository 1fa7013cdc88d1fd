/*
 * Reads and writes AppStateRemoteRequest as JSON. The constructor takes only the isInForeground
 * flag, so the requestId from the base message is read separately and assigned after construction.
 * Unknown keys are skipped. A missing or null flag is an error. A later duplicate key overwrites
 * an earlier one.
 */
package com.cynenix.remote.common.message.system

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [AppStateRemoteRequest].
 */
public class AppStateRemoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppStateRemoteRequest>() {
    /**
     * requestId is listed alongside the constructor field because it belongs to the base message
     * and is still read and written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isInForeground", "requestId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isInForeground")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): AppStateRemoteRequest {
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
                0 -> isInForeground = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isInForeground", "isInForeground", reader)
                // Although the local is nullable, an explicit JSON null for requestId raises
                // unexpectedNull. Only an absent key leaves it null.
                1 -> requestId = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // The flag is checked only after the whole object is read, so a missing key throws
        // missingProperty here.
        return AppStateRemoteRequest(
            isInForeground = isInForeground ?: throw Util.missingProperty("isInForeground",
                "isInForeground", reader)
        ).apply {
            // When requestId was absent, the instance keeps whatever value the base message gave
            // it instead of being set to null.
            this.requestId = requestId ?: this.requestId
        }
    }

    /**
     * Fails fast on a null value. Otherwise it writes the flag and then requestId.
     */
    public override fun toJson(writer: JsonWriter, value_: AppStateRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isInForeground")
        booleanAdapter.toJson(writer, value_.isInForeground)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AppStateRemoteRequest").append(')') }
}
