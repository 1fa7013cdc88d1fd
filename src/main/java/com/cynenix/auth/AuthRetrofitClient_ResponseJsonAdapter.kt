/*
 * Converts AuthRetrofitClient.Response to and from a JSON object holding one boolean, exists, with
 * the Boolean adapter from Moshi handling the value. Extra response fields are skipped, so the
 * server may add keys without breaking parsing, but a missing or null exists throws.
 */
package com.cynenix.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthRetrofitClient_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthRetrofitClient.Response>() {
    /**
     * Index 0 of these options is exists, so selectName yields 0 for that key and -1 for
     * everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "exists")

    override fun fromJson(reader: JsonReader): AuthRetrofitClient.Response {
        reader.beginObject()
        var exists: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for exists throws at once, so the local stays null only if the key
                // was absent.
                0 -> exists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists", "exists", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"exists":true,"extra":1} the loop skips extra and this builds Response(true); for
        // {} it throws a missing-property error.
        return AuthRetrofitClient.Response(
            exists ?: throw Util.missingProperty("exists", "exists", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthRetrofitClient.Response?) {
        // The parameter is nullable only to match the JsonAdapter signature; a null value is
        // rejected here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(AuthRetrofitClient.Response)")
    }
}
