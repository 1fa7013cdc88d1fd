/*
 * Converts UserPublicProfile to and from JSON with Moshi, tracking which keys were seen in a bit
 * mask so that absent fields get the data class defaults. fromJson reads keys in any order and
 * clears one bit per field. If all six keys appear, it calls the primary constructor directly.
 * Otherwise it looks up the Kotlin defaults constructor once by reflection, caches it, and passes
 * the mask so that still-set bits take their defaults. toJson writes all six fields in declaration
 * order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import domain.Gender
import java.lang.reflect.Constructor

class UserPublicProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UserPublicProfile>() {
    val options = JsonReader.Options.of(
        "id",
        "username",
        "gender",
        "profilePictureSmall",
        "profilePictureMedium",
        "profilePictureLarge"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "username"
    )
    val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java, emptySet(), "gender"
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "profilePictureSmall"
    )

    /**
     * Volatile so a constructor found on one thread is visible to others; a race only repeats the
     * lookup and stores an equivalent constructor.
     */
    @Volatile
    var constructorCache: Constructor<UserPublicProfile>? = null

    override fun fromJson(reader: JsonReader): UserPublicProfile {
        // The 0 is only a placeholder: when id is absent, its mask bit stays set and the defaults
        // constructor substitutes -1.
        var id = 0
        // Starting at -1 sets every bit; bits 0 to 5 map to id through profilePictureLarge and are
        // cleared as each key is read.
        var maskBits = -1 // tracks defaulted/missing props

        var usernameStr: String? = null
        var genderVal: Gender? = null
        var small: String? = null
        var medium: String? = null
        var large: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // id (non-null, default -1)
                    // A JSON null for id is an error even though the property has a default; only
                    // omitting the key yields -1.
                    val v = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    id = v
                    maskBits = maskBits and 1.inv()
                }
                1 -> { // username (non-null, default "")
                    val v = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                    usernameStr = v
                    maskBits = maskBits and 2.inv()
                }
                2 -> { // gender (non-null, default Gender.UNKNOWN)
                    val v = genderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                    genderVal = v
                    maskBits = maskBits and 4.inv()
                }
                3 -> { // profilePictureSmall (nullable, default null)
                    // An explicit null is accepted and still clears the bit, so the stored null
                    // counts as present rather than defaulted.
                    small = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 8.inv()
                }
                4 -> { // profilePictureMedium (nullable, default null)
                    medium = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 16.inv()
                }
                5 -> { // profilePictureLarge (nullable, default null)
                    large = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 32.inv()
                }
                -1 -> { // unknown -> skip
                    // Unknown keys neither change the mask nor stop parsing; the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fast path: all properties were present in the JSON
        if (maskBits == 0xFFFFFFC0.toInt()) {
            // Clearing all six low bits from -1 leaves 0xFFFFFFC0; any absent key keeps its bit
            // set and sends control to the reflective path instead.
            return UserPublicProfile(
                id,
                usernameStr as String, // non-null because mask says present
                genderVal as Gender,
                small,
                medium,
                large
            )
        }

        // Otherwise, use the synthetic constructor, which fills in the defaults flagged in the mask
        val constructorUsed = constructorCache
        // For example, JSON with only id and username leaves the mask at 0xFFFFFFFC, so gender
        // becomes Gender.UNKNOWN and the three pictures become null. The extra Int and marker
        // parameters match the signature Kotlin generates for constructors with default arguments.
        return if (constructorUsed == null) {
            @Suppress("UNCHECKED_CAST")
            val c = (UserPublicProfile::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Gender::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<UserPublicProfile>)
            constructorCache = c
            c
        } else {
            constructorUsed
        }.newInstance(
            id,
            usernameStr,
            genderVal,
            small,
            medium,
            large,
            maskBits,
            null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPublicProfile)"

    override fun toJson(writer: JsonWriter, value: UserPublicProfile?) {
        // Null is refused, so the output is always an object; callers that want to write null need
        // nullSafe.
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, v.id)
        writer.name("username"); stringAdapter.toJson(writer, v.username)
        writer.name("gender");        genderAdapter.toJson(writer, v.gender)
        writer.name("profilePictureSmall");  nullableStringAdapter.toJson(writer, v.profilePictureSmall)
        writer.name("profilePictureMedium"); nullableStringAdapter.toJson(writer, v.profilePictureMedium)
        writer.name("profilePictureLarge"); nullableStringAdapter.toJson(writer, v.profilePictureLarge)
        writer.endObject()
    }
}
