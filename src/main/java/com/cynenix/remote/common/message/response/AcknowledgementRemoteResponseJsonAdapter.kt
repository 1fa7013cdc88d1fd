/*
 * Converts AcknowledgementRemoteResponse to and from JSON with Moshi. requestId is required and
 * rejects JSON null. error has a default, so fromJson records in a mask whether it appeared. If
 * error appeared, fromJson calls the constructor directly. If not, it looks up the Kotlin defaults
 * constructor by reflection, caches it in constructorRef and passes the mask so the default
 * applies. toJson writes requestId then error.
 */
package com.cynenix.remote.common.message.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcknowledgementRemoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AcknowledgementRemoteResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(AcknowledgementRemoteResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "requestId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    @Volatile
    private var constructorRef : Constructor<AcknowledgementRemoteResponse>? = null

    override fun fromJson(reader: JsonReader): AcknowledgementRemoteResponse {
            var requestId: String? = null
            var error: String? = null

            run {
                // -1 sets every bit, so each defaulted parameter starts out as absent until its
                // name is read.
                var mask0 = -1

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                        1 -> {
                            error = nullableStringAdapter.fromJson(reader)
                            // Clears bit 1 (value 2), the index of error, even when the value read
                            // is null, so an explicit null replaces the default.
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }
                    }
                }
                reader.endObject()
                // 0xfffffffd is -1 with only bit 1 cleared, so equality means error was present in
                // the JSON.
                if (mask0 == 0xfffffffd.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly

                    return AcknowledgementRemoteResponse(
                        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
                        error = error
                    )
                }

                // Some defaults are missing: use the synthetic defaults constructor with the mask
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<AcknowledgementRemoteResponse> = this.constructorRef ?:
                    AcknowledgementRemoteResponse::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // Reached only when error was absent. mask0 is then -1, bit 1 is set, and error
                // takes its default. The trailing null fills the marker parameter.
                return localConstructor.newInstance(
                        requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
                        error,
                        mask0,
                        null
                    )
            }
        }

    /**
     * Rejects a null value; wrap with nullSafe() to allow one. A null error is written or omitted
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AcknowledgementRemoteResponse?): Unit = run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
