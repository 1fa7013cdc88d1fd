/*
 * Reads and writes an EthernetStatusRemoteMessage as a JSON object holding two booleans. fromJson
 * collects connected and hasInternet in any order, skips any other key, and builds the message
 * only when both are present and non-null. The inherited type is not read here, because the
 * message's constructor supplies it. toJson emits the same two keys through one shared boolean
 * adapter.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EthernetStatusRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EthernetStatusRemoteMessage>() {
    /**
     * Index 0 is connected and index 1 is hasInternet; the when in fromJson relies on these
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "connected",
        "hasInternet",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "connected")

    override fun toString(): String = "GeneratedJsonAdapter(${"EthernetStatusRemoteMessage"})"

    override fun fromJson(reader: JsonReader): EthernetStatusRemoteMessage {
        // Nullable Boolean locals tell "not seen" apart from false, so a key that is present with
        // the value false still counts as present.
        var connected: Boolean? = null
        var hasInternet: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws straight away, naming the property and the key, before
                // the rest of the object is read.
                0 -> connected = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("connected", "connected", reader)
                1 -> hasInternet = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasInternet", "hasInternet", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"connected":true} reaches this point with hasInternet still null, so
        // missingProperty throws for hasInternet.
        return EthernetStatusRemoteMessage(
            connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
            hasInternet = hasInternet ?: throw Util.missingProperty("hasInternet", "hasInternet", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EthernetStatusRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.connected)
        writer.name("hasInternet")
        booleanAdapter.toJson(writer, value_.hasInternet)
        writer.endObject()
    }
}
