/*
 * Reads and writes AuthenticateRemoteRequest as a JSON object with the keys userId, token,
 * platform and requestId, using a sub-adapter from Moshi for each key. fromJson takes the keys in
 * any order, skips unknown ones, and records in mask0 which defaulted parameters were read. If
 * both token and platform appeared, it calls the normal constructor. Otherwise it calls the
 * defaults constructor, found by reflection and cached in constructorRef. Both paths set requestId
 * after the object is built.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import message.Platform
import java.lang.reflect.Constructor

public class AuthenticateRemoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticateRemoteRequest>() {
    /**
     * selectName returns an index in this order, so branches 0 to 3 in fromJson must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "token", "platform",
            "requestId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val platformAdapter: JsonAdapter<Platform?> = moshi.adapter(Platform::class.java,
            emptySet(), "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "requestId")

    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthenticateRemoteRequest>? = null

    public override fun fromJson(reader: JsonReader): AuthenticateRemoteRequest? {
        var userId: Int? = null
        var token: String? = null

        var platform: Platform? = null

        var requestId: String? = null
        // All bits start set. Bit 1 stands for token and bit 2 for platform, and each is cleared
        // when its key is read, even if the value is a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                            reader)
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    platform = platformAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> requestId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()
        // With both bits cleared, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9. If only token
        // was read, mask0 is 0xfffffffd and bit 2 stays set, so platform takes its default
        // Platform.ANDROID. An explicit null platform clears the bit and stays null.
        if (mask0 == 0xfffffff9.toInt()) {
            return AuthenticateRemoteRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                token = token,
                platform = platform
            ).apply {

                // Keeps the requestId the object already holds when the JSON has none.
                this.requestId = requestId ?: this.requestId
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor. Call sites are cached.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    AuthenticateRemoteRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Platform::class.java, Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The arguments follow the constructor lookup: the three properties, the bit mask, and
            // null for the marker parameter.
            val result = localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                token,
                platform,
                mask0,
                null
            )
            result.requestId = requestId ?: result.requestId
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AuthenticateRemoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the text built here: 21 + 25 + 1 characters.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("AuthenticateRemoteRequest").append(')') }
}
