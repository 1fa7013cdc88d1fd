/*
 * Converts AuthRetrofitClient.Request to and from a JSON object with a single email field, passing
 * the string itself to the String adapter that Moshi supplies. Reading skips unknown names and
 * throws on a null or absent email; writing throws on a null request.
 */
package com.cynenix.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthRetrofitClient_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthRetrofitClient.Request>() {
    /**
     * Matching names against this prebuilt list lets selectName return 0 for email and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): AuthRetrofitClient.Request {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If email appears twice, the later value wins, and an explicit JSON null throws
                // instead of leaving email unset.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Email is still null here only when the key never appeared, as in {} or {"name":"x"}, so
        // the elvis throws a missing-property error.
        return AuthRetrofitClient.Request(
            email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthRetrofitClient.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(AuthRetrofitClient.Request)")
    }
}
