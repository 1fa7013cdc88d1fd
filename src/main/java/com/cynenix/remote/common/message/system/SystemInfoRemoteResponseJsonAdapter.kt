/*
 * Converts SystemInfoRemoteResponse to and from JSON with Moshi. Each field type has one shared
 * adapter, so all three required strings use stringAdapter and the four integers use
 * nullableIntAdapter. fromJson collects fields into locals, skips unknown keys and then calls the
 * constructor directly. The class has no default parameters, so no mask or reflection is needed.
 * toJson writes all thirteen fields in declaration order.
 */
package com.cynenix.remote.common.message.system

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [SystemInfoRemoteResponse].
 */
public class SystemInfoRemoteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SystemInfoRemoteResponse>() {
    /**
     * Index positions 0 to 12 here must line up with the when branches in fromJson. Reordering one
     * without the other would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "systemVersion",
            "serialNumber", "localId", "freeMemory", "freeStorage", "temperature",
            "bluetoothMacAddress", "wifiMacAddress", "ethernetMacAddress", "isDebugOverlayVisible",
            "isLedEnabled", "isOverscan")

    /**
     * The non-null String adapter is shared by all three required strings. The field name passed
     * here is only the one used when the adapter is created.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "appVersion")

    /**
     * Boxed Int, so a JSON null is accepted for each of localId, freeMemory, freeStorage and
     * temperature.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "localId")

    /**
     * Shared by the three MAC address fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "bluetoothMacAddress")

    /**
     * Shared by the three nullable flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDebugOverlayVisible")

    public override fun fromJson(reader: JsonReader): SystemInfoRemoteResponse {
        var appVersion: String? = null
        var systemVersion: String? = null
        var serialNumber: String? = null
        var localId: Int? = null
        var freeMemory: Int? = null
        var freeStorage: Int? = null
        var temperature: Int? = null
        var bluetoothMacAddress: String? = null
        var wifiMacAddress: String? = null
        var ethernetMacAddress: String? = null
        var isDebugOverlayVisible: Boolean? = null
        var isLedEnabled: Boolean? = null
        var isOverscan: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The three required strings reject an explicit null right away. A missing key is
                // reported only after the object ends.
                0 -> appVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appVersion", "appVersion", reader)
                1 -> systemVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("systemVersion", "systemVersion", reader)
                2 -> serialNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serialNumber", "serialNumber", reader)
                // For nullable fields, an explicit null and an absent key both leave the local at
                // null.
                3 -> localId = nullableIntAdapter.fromJson(reader)
                4 -> freeMemory = nullableIntAdapter.fromJson(reader)
                5 -> freeStorage = nullableIntAdapter.fromJson(reader)
                6 -> temperature = nullableIntAdapter.fromJson(reader)
                7 -> bluetoothMacAddress = nullableStringAdapter.fromJson(reader)
                8 -> wifiMacAddress = nullableStringAdapter.fromJson(reader)
                9 -> ethernetMacAddress = nullableStringAdapter.fromJson(reader)
                10 -> isDebugOverlayVisible = nullableBooleanAdapter.fromJson(reader)
                11 -> isLedEnabled = nullableBooleanAdapter.fromJson(reader)
                12 -> isOverscan = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checks the required strings in order, so if several are missing, the error names
        // appVersion first.
        return SystemInfoRemoteResponse(
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            systemVersion = systemVersion ?: throw Util.missingProperty("systemVersion",
                "systemVersion", reader),
            serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber",
                reader),
            localId = localId,
            freeMemory = freeMemory,
            freeStorage = freeStorage,
            temperature = temperature,
            bluetoothMacAddress = bluetoothMacAddress,
            wifiMacAddress = wifiMacAddress,
            ethernetMacAddress = ethernetMacAddress,
            isDebugOverlayVisible = isDebugOverlayVisible,
            isLedEnabled = isLedEnabled,
            isOverscan = isOverscan
        )
    }

    /**
     * Rejects a null value. Callers that need null must use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: SystemInfoRemoteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The required strings come first, then the integers, the MAC addresses and the flags,
        // mirroring the options order.
        writer.beginObject()
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("systemVersion")
        stringAdapter.toJson(writer, value_.systemVersion)
        writer.name("serialNumber")
        stringAdapter.toJson(writer, value_.serialNumber)
        writer.name("localId")
        nullableIntAdapter.toJson(writer, value_.localId)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value_.freeMemory)
        writer.name("freeStorage")
        nullableIntAdapter.toJson(writer, value_.freeStorage)
        writer.name("temperature")
        nullableIntAdapter.toJson(writer, value_.temperature)
        writer.name("bluetoothMacAddress")
        nullableStringAdapter.toJson(writer, value_.bluetoothMacAddress)
        writer.name("wifiMacAddress")
        nullableStringAdapter.toJson(writer, value_.wifiMacAddress)
        writer.name("ethernetMacAddress")
        nullableStringAdapter.toJson(writer, value_.ethernetMacAddress)
        writer.name("isDebugOverlayVisible")
        nullableBooleanAdapter.toJson(writer, value_.isDebugOverlayVisible)
        writer.name("isLedEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isLedEnabled)
        writer.name("isOverscan")
        nullableBooleanAdapter.toJson(writer, value_.isOverscan)
        writer.endObject()
    }

    /**
     * The builder is sized to 46 characters, the length of the resulting text.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SystemInfoRemoteResponse").append(')') }
}
