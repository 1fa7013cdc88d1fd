/*
 * Reads and writes MusicSettingsRequest as a JSON object with mode, stationId, stationName and
 * requestId. While parsing, a bit mask records which defaulted constructor parameters were present
 * in the JSON. If both station keys were present, the plain constructor is called. Otherwise, a
 * constructor that also takes the mask is looked up once, and it fills the missing parameters with
 * their defaults. requestId is applied after construction on both paths.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.player2.MusicSourceType

class MusicSettingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MusicSettingsRequest?>() {

    @Volatile
    private var constructorRef: Constructor<MusicSettingsRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("mode", "stationId", "stationName", "requestId")

    private val modeAdapter: JsonAdapter<MusicSourceType> = moshi.adapter(
        MusicSourceType::class.java, setOf<Annotation>(), "mode"
    )

    private val stationIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, setOf<Annotation>(), "stationId"
    )

    private val stationNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "stationName"
    )

    private val requestIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "requestId"
    )

    override fun fromJson(reader: JsonReader): MusicSettingsRequest {
        var mode: MusicSourceType? = null
        var stationId: Int? = null
        var stationName: String? = null
        var requestId: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull(
                            "mode", "mode", reader
                        )
                    }
                }

                1 -> {
                    stationId = stationIdAdapter.fromJson(reader)
                    // Bit 1 stands for stationId, the second parameter. It is cleared even when
                    // the JSON value is null, so an explicit null is passed as given.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    stationName = stationNameAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                // The requestId key may be absent, but a present requestId must be a string, not
                // null.
                3 -> requestId =
                    requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId", "requestId", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val message: MusicSettingsRequest
        // -0x7 is -1 with bits 1 and 2 cleared (binary ...11111001), which happens only when both
        // station keys were read, so every argument is known. Bit 0 for mode is never cleared
        // because mode has no default.
        if (mask == -0x7) {
            if (mode == null) {
                throw Util.missingProperty("mode", "mode", reader)
            }
            message = MusicSettingsRequest(mode, stationId, stationName)
        } else {
            var constructor = constructorRef
            constructor = if (constructor == null) {
                // The lookup lists the three declared parameters, then an Int mask and the marker
                // type. Any change to the data class's parameters needs a matching change here.
                MusicSettingsRequest::class.java.getDeclaredConstructor(
                    MusicSourceType::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            } else {
                constructor
            }
            if (mode == null) {
                throw Util.missingProperty("mode", "mode", reader)
            }
            // The trailing null fills the marker slot, and the mask tells the constructor which
            // parameters to default. For example, when only stationName is missing, bit 2 stays
            // set, so stationName falls back to null.
            message = constructor.newInstance(
                mode, stationId, stationName, mask, null
            )
        }
        message.requestId = requestId ?: message.requestId
        return message
    }

    override fun toJson(writer: JsonWriter, value: MusicSettingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)
        writer.name("stationId")
        stationIdAdapter.toJson(writer, value.stationId)
        writer.name("stationName")
        stationNameAdapter.toJson(writer, value.stationName)
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusicSettingsRequest)"
}
