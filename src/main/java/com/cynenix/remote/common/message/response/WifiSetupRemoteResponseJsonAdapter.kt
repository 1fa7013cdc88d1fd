/*
 * Converts WifiSetupRemoteResponse to and from JSON with Moshi, delegating each field to a Moshi
 * adapter built once in the constructor. fromJson reads fields by name into locals and records in
 * a bit mask which of the four defaulted parameters appeared. If all four appeared, it calls the
 * constructor directly. Otherwise it calls the synthetic defaults constructor through reflection,
 * passing the mask so that absent fields get their defaults, and caches that constructor in
 * constructorRef. toJson writes all five fields in a fixed order.
 */
package com.cynenix.remote.common.message.response

import app.model.status.AuthError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [WifiSetupRemoteResponse].
 */
public class WifiSetupRemoteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WifiSetupRemoteResponse>() {
    /**
     * The order here fixes the indexes that selectName returns, so it must match the when branches
     * in fromJson (0 = success through 4 = errorCode).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "ssid", "hasInternet",
            "error", "errorCode")

    /**
     * This adapter is for the primitive Boolean, so a JSON null comes back as null and fromJson
     * turns it into an unexpectedNull error.
     */
    private val successAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val ssidAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ssid")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is accepted and stored as null.
     */
    private val hasInternetAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasInternet")

    private val errorAdapter: JsonAdapter<AuthError?> =
            moshi.adapter(AuthError::class.java, emptySet(), "error")

    private val errorCodeAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    /**
     * Caches the reflective defaults constructor after its first lookup. Concurrent first calls
     * may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<WifiSetupRemoteResponse>? = null

    public override fun fromJson(reader: JsonReader): WifiSetupRemoteResponse {
        var success: Boolean? = null
        var ssid: String? = null
        var hasInternet: Boolean? = null
        var error: AuthError? = null
        var errorCode: Int? = null
        // All bits start set, and a set bit tells the defaults constructor to use the default for
        // that parameter. Bits 1 to 4 are cleared as ssid, hasInternet, error and errorCode are
        // read. Bit 0 (success) stays set because success has no default.
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here. An absent success key is caught later by
                    // missingProperty.
                    success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                }
                1 -> {
                    ssid = ssidAdapter.fromJson(reader)
                    // Clears bit 1 (value 2). For example, -1 and 2.inv() gives 0xfffffffd, which
                    // marks ssid as supplied, even when it was supplied as null.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    hasInternet = hasInternetAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    error = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    errorCode = errorCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is all bits set except bits 1 to 4 (2+4+8+16 = 30 = 0x1e). For example, JSON
        // with only success and ssid leaves the mask at 0xffffffe5, so it takes the reflective
        // path.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WifiSetupRemoteResponse(
                    success = success ?: throw Util.missingProperty("success", "success", reader),
                    ssid = ssid,
                    hasInternet = hasInternet,
                    error = error,
                    errorCode = errorCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WifiSetupRemoteResponse> =
                this.constructorRef ?: WifiSetupRemoteResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        AuthError::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null fill the defaults constructor's extra int and marker
            // parameters. Every default here is null, so an absent field and an explicit null give
            // the same result.
            return localConstructor.newInstance(
                    success ?: throw Util.missingProperty("success", "success", reader),
                    ssid,
                    hasInternet,
                    error,
                    errorCode,
                    mask0,
                    null
            )
        }
    }

    /**
     * This adapter rejects a null value outright. Callers that need null must use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: WifiSetupRemoteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written by name in declaration order, and nullable ones are passed to
        // their adapters even when null.
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("ssid")
        ssidAdapter.toJson(writer, value_.ssid)
        writer.name("hasInternet")
        hasInternetAdapter.toJson(writer, value_.hasInternet)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("WifiSetupRemoteResponse").append(')') }
}
