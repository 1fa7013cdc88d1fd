/*
 * Converts FenroTraStartedRM to and from JSON with workoutId, hostUserId and isMobileOnly.
 * isMobileOnly has a default value, so fromJson records in a bit mask whether that key appeared.
 * If it did, the primary constructor is called directly. If not, a reflective call to Kotlin's
 * synthetic defaults constructor lets the class apply its own default. That constructor is looked
 * up on first need and cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FenroTraStartedRMJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FenroTraStartedRM>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "workoutId", "hostUserId",
        "isMobileOnly"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "workoutId")
    /**
     * isMobileOnly uses the boxed Boolean type, so a JSON null is kept as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMobileOnly")

    @Volatile
    private var constructorRef: Constructor<FenroTraStartedRM>? = null

    @Suppress("SENSELESS_COMPARISON")
    override fun fromJson(reader: JsonReader): FenroTraStartedRM {
        var workoutId: Int? = null
        var hostUserId: Int? = null
        var isMobileOnly: Boolean? = null
        // -1 has every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bit 2 belongs to isMobileOnly, the third parameter.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "workoutId",
                    "workoutId",
                    reader
                )

                1 -> hostUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hostUserId",
                    "hostUserId",
                    reader
                )

                2 -> {
                    isMobileOnly = nullableBooleanAdapter.fromJson(reader)
                    // 0xFFFFFFFB has only bit 2 clear, so -1 becomes -5. This marks isMobileOnly
                    // as supplied even when its JSON value was null.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This holds only when isMobileOnly was read. Example:
        // {"workoutId":1,"hostUserId":2,"isMobileOnly":true} gives mask0 = -5 and takes this
        // branch, while omitting the key leaves mask0 at -1 and the else branch runs.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return FenroTraStartedRM(
                workoutId = workoutId
                    ?: throw Util.missingProperty("workoutId", "workoutId", reader),
                hostUserId = hostUserId
                    ?: throw Util.missingProperty("hostUserId", "hostUserId", reader),
                isMobileOnly = isMobileOnly
            )
        } else {
            // isMobileOnly was absent: the synthetic defaults constructor fills it in
            val localConstructor: Constructor<FenroTraStartedRM> =
                constructorRef ?: FenroTraStartedRM::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The cache is set after the first lookup, so later reads without the flag
                    // skip getDeclaredConstructor.
                    constructorRef = it
                }
            // The arguments follow the defaults constructor's signature: the three properties,
            // then the mask, then null for the marker parameter. Missing ints throw
            // missingProperty while the arguments are evaluated, before the constructor runs.
            return localConstructor.newInstance(
                workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
                hostUserId ?: throw Util.missingProperty("hostUserId", "hostUserId", reader),
                isMobileOnly,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, and a null isMobileOnly is handed to the
     * nullable Boolean adapter.
     */
    override fun toJson(writer: JsonWriter, value: FenroTraStartedRM?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value.workoutId)
        writer.name("hostUserId")
        intAdapter.toJson(writer, value.hostUserId)
        writer.name("isMobileOnly")
        nullableBooleanAdapter.toJson(writer, value.isMobileOnly)
        writer.endObject()
    }

    /**
     * 45 matches the length of "GeneratedJsonAdapter(FenroTraStartedRM)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FenroTraStartedRM").append(')')
    }
}
