/*
 * Maps FactoryAppLaunchRequest to and from a JSON object whose only known key is requestId.
 * Reading ignores all other keys, creates the request with no arguments, and replaces its
 * requestId only when the JSON supplies a non-null one. A JSON null there throws unexpectedNull.
 * Writing emits requestId alone and throws on a null request.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FactoryAppLaunchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FactoryAppLaunchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    public override fun fromJson(reader: JsonReader): FactoryAppLaunchRequest? {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // {} alone is enough, since no key is required. Unknown keys such as a stray payload are
        // skipped.
        return FactoryAppLaunchRequest().apply {
            this.requestId = requestId ?: this.requestId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FactoryAppLaunchRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 + 23 + 1.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FactoryAppLaunchRequest").append(')') }
}
