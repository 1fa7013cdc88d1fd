/*
 * Serializes a NetworkStatusRemoteMessage, whose three required fields come before three optional
 * nullable strings. fromJson tracks which optional keys it saw in a bit mask. When all three are
 * present, it calls the primary constructor. Otherwise it calls, through reflection, the
 * constructor that takes that mask, so Kotlin fills in the defaults of the absent ones. That
 * constructor is looked up once and cached in constructorRef. toJson always writes all six keys.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import remote.ConnectionState

class NetworkStatusRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkStatusRemoteMessage>() {
    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * each may look the constructor up once and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkStatusRemoteMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasInternet",
        "ethernet",
        "wifi",
        "ssid",
        "wifiIpV4",
        "wifiIpV6",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "hasInternet"
        )

    /**
     * The same ConnectionState adapter reads and writes both ethernet and wifi.
     */
    private val ethernetAdapter: JsonAdapter<ConnectionState> =
        moshi.adapter<ConnectionState>(ConnectionState::class.java, emptySet(),
            "ethernet"
        )

    /**
     * The nullable adapter lets ssid, wifiIpV4 and wifiIpV6 accept JSON null without throwing,
     * unlike the required fields.
     */
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
            emptySet(), "ssid")

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkStatusRemoteMessage"})"

    override fun fromJson(reader: JsonReader): NetworkStatusRemoteMessage {
        var hasInternet: Boolean? = null
        var ethernet: ConnectionState? = null
        var wifi: ConnectionState? = null
        var ssid: String? = null
        var wifiIpV4: String? = null
        var wifiIpV6: String? = null
        // All bits start set. Bits 3, 4 and 5 stand for constructor parameters ssid, wifiIpV4 and
        // wifiIpV6, and a bit is cleared when its key is read, even with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasInternet = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasInternet", "hasInternet", reader)
                1 -> ethernet = ethernetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ethernet", "ethernet", reader)
                2 -> wifi = ethernetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wifi", "wifi", reader)
                3 -> {
                    ssid = stringNullableAdapter.fromJson(reader)
                    // 0x08 is bit 3, ssid's parameter position. The next two branches clear 0x10
                    // for wifiIpV4 and 0x20 for wifiIpV6.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    wifiIpV4 = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    wifiIpV6 = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x08, 0x10 and 0x20 cleared equals 0xffffffc7, so this branch runs only when all
        // three optional keys appeared. With only ssid read, the mask is 0xfffffff7 and the
        // reflective path is used.
        return if (mask0 == 0xffffffc7.toInt()) {
            NetworkStatusRemoteMessage(
                hasInternet = hasInternet ?: throw Util.missingProperty("hasInternet", "hasInternet", reader),
                ethernet = ethernet ?: throw Util.missingProperty("ethernet", "ethernet", reader),
                wifi = wifi ?: throw Util.missingProperty("wifi", "wifi", reader),
                ssid = ssid,
                wifiIpV4 = wifiIpV4,
                wifiIpV6 = wifiIpV6,
            )
        } else {
            // The signature lists the six parameters, then the Int mask, then a marker argument
            // that is passed as null.
            @Suppress("UNCHECKED_CAST", "RUNTIME_CHECK")
            val localConstructor: Constructor<NetworkStatusRemoteMessage> = this.constructorRef ?:
                    NetworkStatusRemoteMessage::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                ConnectionState::class.java, ConnectionState::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are still checked here, so a missing hasInternet, ethernet or wifi
            // throws on both paths. Set bits 4 and 5 in the mask make wifiIpV4 and wifiIpV6 take
            // their null defaults.
            localConstructor.newInstance(hasInternet ?: throw Util.missingProperty("hasInternet",
                "hasInternet", reader),
                ethernet ?: throw Util.missingProperty("ethernet", "ethernet", reader),
                wifi ?: throw Util.missingProperty("wifi", "wifi", reader), ssid, wifiIpV4, wifiIpV6, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStatusRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasInternet")
        booleanAdapter.toJson(writer, value_.hasInternet)
        writer.name("ethernet")
        ethernetAdapter.toJson(writer, value_.ethernet)
        writer.name("wifi")
        ethernetAdapter.toJson(writer, value_.wifi)
        writer.name("ssid")
        // Null optional values are passed to the writer, and its null-serialization setting
        // decides whether the key shows up in the output.
        stringNullableAdapter.toJson(writer, value_.ssid)
        writer.name("wifiIpV4")
        stringNullableAdapter.toJson(writer, value_.wifiIpV4)
        writer.name("wifiIpV6")
        stringNullableAdapter.toJson(writer, value_.wifiIpV6)
        writer.endObject()
    }
}
