/*
 * Reads and writes SystemInfoRemoteRequest as JSON, where the only key is the base message's
 * requestId. Unknown keys are skipped. An explicit null requestId is an error. An absent one
 * leaves the default from the base message in place, because the value is assigned after a
 * no-argument construction.
 */
package com.cynenix.remote.common.message.system

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [SystemInfoRemoteRequest].
 */
public class SystemInfoRemoteRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SystemInfoRemoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): SystemInfoRemoteRequest {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Rejects an explicit JSON null. When a key repeats, the last value wins.
                0 -> requestId = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // The class has no constructor parameters, so requestId can only be applied after the
        // instance exists.
        return SystemInfoRemoteRequest().apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SystemInfoRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SystemInfoRemoteRequest").append(')') }
}
