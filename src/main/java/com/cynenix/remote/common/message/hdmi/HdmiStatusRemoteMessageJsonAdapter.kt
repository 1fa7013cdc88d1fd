/*
 * Reads and writes HdmiStatusRemoteMessage as a JSON object with the keys connected, screenWidth
 * and screenHeight. fromJson collects the three values and records in a bit mask which optional
 * sizes appeared. If a size was absent, it calls the Kotlin synthetic defaults constructor so the
 * class's own defaults fill the gaps. Otherwise it calls the normal constructor. connected is
 * required and may not be null, while the sizes accept null.
 */
package com.cynenix.remote.common.message.hdmi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HdmiStatusRemoteMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<HdmiStatusRemoteMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "connected",
        "screenWidth",
        "screenHeight"
    )

    private val connectedAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "connected")

    /**
     * One boxed Int adapter serves both sizes, so a JSON null is accepted for either.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "screenWidth")

    @Volatile
    private var constructorRef: Constructor<HdmiStatusRemoteMessage>? = null

    override fun fromJson(reader: JsonReader): HdmiStatusRemoteMessage {
        reader.beginObject()

        var connected: Boolean? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null
        // All bits start set. Bit 1 stands for screenWidth and bit 2 for screenHeight, and a set
        // bit means that parameter still needs its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    connected = connectedAdapter.fromJson(reader)
                    if (connected == null) {
                        throw Util.unexpectedNull("connected", "connected", reader)
                    }
                }

                1 -> {
                    screenWidth = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1. With only screenWidth present the mask ends as 0xFFFFFFFD, or
                    // -3, so screenHeight is defaulted. An explicit null still counts as present.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    screenHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both optional properties were read, so the defaults are not needed
        if (mask == -7) {
            // -1 with bits 1 and 2 cleared is ~6, which equals -7.
            return HdmiStatusRemoteMessage(
                connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
                screenWidth = screenWidth,
                screenHeight = screenHeight
            )
        }

        // The synthetic defaults constructor applies default values for the properties missing in the mask
        val localConstructor: Constructor<HdmiStatusRemoteMessage> =
            this.constructorRef ?: HdmiStatusRemoteMessage::class.java.getDeclaredConstructor(
                java.lang.Boolean::class.javaPrimitiveType,
                java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The arguments follow the synthetic signature: the three properties, then the mask, then
        // null for the marker parameter.
        return localConstructor.newInstance(
            connected ?: throw Util.missingProperty("connected", "connected", reader),
            screenWidth,
            screenHeight,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: HdmiStatusRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("connected")
        connectedAdapter.toJson(writer, value.connected)

        writer.name("screenWidth")
        nullableIntAdapter.toJson(writer, value.screenWidth)

        writer.name("screenHeight")
        nullableIntAdapter.toJson(writer, value.screenHeight)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter")
            append('(')
            append("HdmiStatusRemoteMessage")
            append(')')
        }
    }
}
