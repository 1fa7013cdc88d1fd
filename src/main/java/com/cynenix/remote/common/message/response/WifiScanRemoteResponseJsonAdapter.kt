/*
 * Converts WifiScanRemoteResponse to and from JSON with Moshi. Neither constructor parameter has a
 * default, so fromJson needs no mask or reflection. It reads success, which must be present and
 * non-null, and reads results as a nullable list, then calls the constructor directly. Each
 * WifiNetwork element is handled by the adapter moshi resolves for it. toJson writes success then
 * results.
 */
package com.cynenix.remote.common.message.response

import com.cynenix.base.model.network.WifiNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WifiScanRemoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WifiScanRemoteResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(WifiScanRemoteResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("success", "results")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * A JSON null for the list decodes to null. Element conversion is delegated to the adapter
     * moshi supplies for WifiNetwork.
     */
    private val nullableListAdapter: JsonAdapter<List<WifiNetwork>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        WifiNetwork::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): WifiScanRemoteResponse {
            var success: Boolean? = null
            var results: List<WifiNetwork>? = null

            run {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                        // results is nullable without a default, so an absent name and an explicit
                        // null both produce null.
                        1 -> results = nullableListAdapter.fromJson(reader)
                    }
                }
                reader.endObject()

                // Only success is checked here; a missing success throws after the whole object
                // has been consumed.
                return WifiScanRemoteResponse(
                    success = success ?: throw Util.missingProperty("success", "success", reader),
                    results = results
                )
            }
        }

    /**
     * Rejects a null value; wrap with nullSafe() to allow one. A null results list is written or
     * omitted according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: WifiScanRemoteResponse?): Unit = run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("results")
        nullableListAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
