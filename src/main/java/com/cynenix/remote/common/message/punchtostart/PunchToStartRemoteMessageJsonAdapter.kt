/*
 * Converts PunchToStartRemoteMessage to and from a JSON object with the keys isPlaying, progress,
 * step and userId, each of which may be null or absent. fromJson records in a bit mask which keys
 * appeared and picks a construction path from it. When all four were seen it uses the plain
 * constructor. Otherwise it uses a reflected constructor that fills in defaults for the missing
 * ones. toJson writes all four keys in a fixed order.
 */
package com.cynenix.remote.common.message.punchtostart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import punch.PunchToStartType

class PunchToStartRemoteMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PunchToStartRemoteMessage>() {
    @Volatile
    private var constructorRef: Constructor<PunchToStartRemoteMessage>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("isPlaying", "progress", "step", "userId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlaying")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "progress")

    private val nullablePunchToStartTypeAdapter: JsonAdapter<PunchToStartType?> =
        moshi.adapter(PunchToStartType::class.java, emptySet(), "step")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): PunchToStartRemoteMessage {
        var isPlaying: Boolean? = null
        var progress: String? = null
        var step: PunchToStartType? = null
        var userId: Int? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is accepted and still clears the bit, so it counts as
                    // present.
                    isPlaying = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    progress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    step = nullablePunchToStartTypeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared (...11110000), which happens only after all
        // four keys were read.
        if (mask == -16) {
            return PunchToStartRemoteMessage(
                isPlaying = isPlaying,
                progress = progress,
                step = step,
                userId = userId
            )
        }
        // Some properties were absent: use the constructor that applies the defaults
        val localConstructor = constructorRef
            ?: PunchToStartRemoteMessage::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                PunchToStartType::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits mark the parameters that take their defaults. With only isPlaying and userId
        // present, mask is -1 and not 1 and not 8 = -10, so progress and step take their defaults.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(isPlaying, progress, step, userId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PunchToStartRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPlaying")
        nullableBooleanAdapter.toJson(writer, value_.isPlaying)
        writer.name("progress")
        nullableStringAdapter.toJson(writer, value_.progress)
        writer.name("step")
        nullablePunchToStartTypeAdapter.toJson(writer, value_.step)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * 47 is only the starting capacity of the builder, and the text is a fixed label.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PunchToStartRemoteMessage").append(')')
    }
}
