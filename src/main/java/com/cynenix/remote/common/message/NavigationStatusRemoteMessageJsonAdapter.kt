/*
 * Maps a NavigationStatusRemoteMessage to and from a JSON object whose only known key is
 * screenKey. fromJson walks every key, keeps screenKey, skips the rest, and requires screenKey to
 * be present and non-null. toJson writes that single key, and it refuses a null message.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationStatusRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NavigationStatusRemoteMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "screenKey",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "screenKey"
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NavigationStatusRemoteMessage"})"

    override fun fromJson(reader: JsonReader): NavigationStatusRemoteMessage {
        var screenKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If screenKey occurs more than once, the last value wins. An explicit null throws
                // unexpectedNull rather than being treated as absent.
                0 -> screenKey = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("screenKey", "screenKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gets here with screenKey still null and fails with missingProperty.
        return NavigationStatusRemoteMessage(
            screenKey = screenKey ?: throw Util.missingProperty("screenKey", "screenKey", reader),
        )
    }

    /**
     * The message is non-null, so callers that need to write JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NavigationStatusRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenKey")
        stringAdapter.toJson(writer, value_.screenKey)
        writer.endObject()
    }
}
