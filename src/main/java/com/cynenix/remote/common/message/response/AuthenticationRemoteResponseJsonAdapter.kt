/*
 * Converts AuthenticationRemoteResponse to and from JSON with Moshi. success is required and must
 * not be JSON null. error has a default, and its presence is tracked in a mask. If error appeared,
 * fromJson calls the constructor directly. If not, it reflects once for the Kotlin defaults
 * constructor, caches it in constructorRef and passes the mask so the default is used. toJson
 * writes success then error.
 */
package com.cynenix.remote.common.message.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuthenticationRemoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRemoteResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationRemoteResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    /**
     * A non-null Boolean adapter, so a JSON null for success fails rather than decoding as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    @Volatile
    private var constructorRef : Constructor<AuthenticationRemoteResponse>? = null

    override fun fromJson(reader: JsonReader): AuthenticationRemoteResponse {
            var success: Boolean? = null
            var error: String? = null

            run {
                // -1 sets every bit, marking each defaulted parameter as absent until its name is
                // read.
                var mask0 = -1

                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                        1 -> {
                            error = nullableStringAdapter.fromJson(reader)
                            // Clears bit 1 (value 2), the index of error, even for an explicit
                            // null, which then replaces the default.
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }
                    }
                }
                reader.endObject()
                // 0xfffffffd is -1 with only bit 1 cleared, so equality means error appeared in
                // the JSON.
                if (mask0 == 0xfffffffd.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly

                    return AuthenticationRemoteResponse(
                        success = success ?: throw Util.missingProperty("success", "success", reader),
                        error = error
                    )
                }

                // Some defaults are missing: use the synthetic defaults constructor with the mask
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<AuthenticationRemoteResponse> = this.constructorRef ?:
                    AuthenticationRemoteResponse::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // Reached only when error was absent, so mask0 is still -1 and error takes its
                // default. The trailing null fills the marker parameter.
                return localConstructor.newInstance(
                        success ?: throw Util.missingProperty("success", "success", reader),
                        error,
                        mask0,
                        null
                    )
            }
        }

    /**
     * Rejects a null value; wrap with nullSafe() to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationRemoteResponse?): Unit = run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
