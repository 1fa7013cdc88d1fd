/*
 * Moshi adapter that maps a JSON object with "code" and "message" to an ErrorRemoteMessage and
 * back. Both values go through the constructor, so decoding needs both keys. No other property is
 * read or written, and unknown keys are skipped.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorRemoteMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorRemoteMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code","message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * A capacity of 40 is 21 prefix characters, plus 18 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ErrorRemoteMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorRemoteMessage {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for code and 1 for message. It yields -1 for anything else, and
            // then both the name and the value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // Absence is detected only after endObject. Arguments are evaluated left to right, so with
        // both keys missing the error names code.
        return ErrorRemoteMessage(code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader))
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() where
     * the value may be null.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
