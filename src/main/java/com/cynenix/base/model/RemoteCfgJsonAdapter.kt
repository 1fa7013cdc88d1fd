/*
 * Converts RemoteCfg to and from a JSON object whose only key is minVersionCode. fromJson skips
 * any other keys, rejects a null value at once and a missing key after the object closes; toJson
 * writes the single key back.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCfgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteCfg>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minVersionCode")

    override fun fromJson(reader: JsonReader): RemoteCfg {
        reader.beginObject()

        var minVersionCode: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // If minVersionCode appears more than once, the last value read is kept.
                    minVersionCode = value ?: throw Util.unexpectedNull("minVersionCode", "minVersionCode", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches here with minVersionCode still null and throws
        // missingProperty.
        if (minVersionCode == null) {
            throw Util.missingProperty("minVersionCode", "minVersionCode", reader)
        }

        return RemoteCfg(minVersionCode)
    }

    /**
     * Null is rejected; wrap the adapter with nullSafe() to accept it.
     */
    override fun toJson(writer: JsonWriter, value: RemoteCfg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersionCode")
        intAdapter.toJson(writer, value.minVersionCode)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming RemoteCfg, with no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RemoteCfg" + ')'
    }
}
