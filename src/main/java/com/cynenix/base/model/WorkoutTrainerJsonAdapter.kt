/*
 * Reads and writes WorkoutTrainer JSON with Moshi. fromJson gathers each key into a nullable local
 * and throws at once on a JSON null for a required field. When it reads middleName or isActive,
 * the two fields with defaults in WorkoutTrainer, it clears a bit in mask0. If both appeared, the
 * data class constructor is called directly. Otherwise the Kotlin defaults constructor is looked
 * up once by reflection, cached in constructorRef, and given the mask so it fills in null or
 * false. toJson writes all seven fields in declaration order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkoutTrainerJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutTrainer>() {
    /**
     * selectName returns positions in this list; for middleName (3) and isActive (6), the position
     * is also the mask bit that is cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "firstName",
        "lastName",
        "middleName",
        "nickName",
        "photoUrl",
        "isActive"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    /**
     * Shared by the required firstName, lastName and photoUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    /**
     * Shared by middleName and nickName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "middleName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isActive"
    )

    @Volatile
    private var constructorRef: Constructor<WorkoutTrainer>? = null

    override fun fromJson(reader: JsonReader): WorkoutTrainer {
        var id: Int? = null

        var firstName: String? = null

        var lastName: String? = null

        var middleName: String? = null
        var nickName: String? = null

        var photoUrl: String? = null

        // The direct-constructor path needs bit 6 cleared, which only a non-null read of isActive
        // does, so the non-null assertion there holds.
        var isActive: Boolean? = false

        // Every bit set means every default is wanted; bits 3 and 6 are cleared when middleName or
        // isActive is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName",
                        "firstName",
                        reader
                    )
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                }
                3 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (0x8) whenever the key is present, including when its value is
                    // null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // nickName has no default in WorkoutTrainer and no mask bit, so an absent key
                // leaves it null.
                4 -> nickName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    photoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photoUrl",
                        "photoUrl",
                        reader
                    )
                }
                6 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive",
                        "isActive",
                        reader
                    )
                    // Clears bit 6 (0x40) only after a non-null Boolean was read.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffb7 is -1 with bits 3 and 6 cleared (0x48). Example: JSON with isActive but no
        // middleName leaves mask0 at 0xffffffbf, so the reflective branch runs and middleName gets
        // its null default.
        if (mask0 == 0xffffffb7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WorkoutTrainer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName = middleName,
                nickName = nickName,
                photoUrl = photoUrl ?: throw Util.missingProperty("photoUrl", "photoUrl", reader),
                isActive = isActive!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WorkoutTrainer> = this.constructorRef ?: WorkoutTrainer::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
            String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also({
                // Cached for later calls. The lookup expects int, five Strings, primitive boolean,
                // the int mask and the marker, in WorkoutTrainer's parameter order.
                this.constructorRef = it
            })
            // When isActive is absent it is passed as its initial false; bit 6 is still set, so
            // the constructor uses its default, which is also false.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName,
                nickName,
                photoUrl ?: throw Util.missingProperty("photoUrl", "photoUrl", reader),
                isActive,
            mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkoutTrainer?) {
        // A null trainer throws; wrap the adapter with nullSafe for nullable output.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes nickName under its own JSON key; the nickname getter is never serialized.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("photoUrl")
        stringAdapter.toJson(writer, value.photoUrl)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 36 is only the initial builder capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("WorkoutTrainer")
        append(')')
    }
}
