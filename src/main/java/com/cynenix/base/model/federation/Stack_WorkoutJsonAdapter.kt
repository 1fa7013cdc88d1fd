/*
 * Turns a JSON object into a Stack.Workout and a Stack.Workout back into JSON, in the same way as
 * the Stack adapter. fromJson matches names against options and reads each value with an adapter
 * shared among fields of the same type. It clears a bit in mask0 for each optional string that
 * appears. After the object closes, it builds the result either directly or through the cached
 * defaults constructor. Four fields are required: id, requiresTrackers, duration and equipment. A
 * JSON null for one of them throws while reading, and a missing one throws when the object is
 * built. toJson writes all nine names in declaration order.
 */
package com.cynenix.base.model.federation

import com.cynenix.base.model.WorkoutEquipment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class Stack_WorkoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.cynenix.base.model.federation.Stack.Workout>() {
    /**
     * The index of each name here is the branch number used in fromJson; a name that is not listed
     * gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "imageUrl",
        "levelKey",
        "workoutTypeKey",
        "trainerName",
        "requiresTrackers",
        "duration",
        "equipment",
    )

    /**
     * Shared by id and duration, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * One nullable adapter serves all five optional strings (title, imageUrl, levelKey,
     * workoutTypeKey and trainerName), both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "requiresTrackers",
    )

    /**
     * Filled on the first decode that takes the reflective branch and reused by later calls.
     */
    @Volatile
    private var constructorRef:
            Constructor<com.cynenix.base.model.federation.Stack.Workout>? =
        null

    private val listOfWorkoutEquipmentAdapter: JsonAdapter<List<WorkoutEquipment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WorkoutEquipment::class.java),
        emptySet(),
        "equipment",
    )

    override fun fromJson(reader: JsonReader): com.cynenix.base.model.federation.Stack.Workout {
        var id: kotlin.Int? = null
        var title: kotlin.String? = null
        var imageUrl: kotlin.String? = null
        var levelKey: kotlin.String? = null
        var workoutTypeKey: kotlin.String? = null
        var trainerName: kotlin.String? = null
        var requiresTrackers: kotlin.Boolean? = null
        var duration: kotlin.Int? = null
        var equipment: List<WorkoutEquipment>? = null
        // Starts with every bit set; bits 1 to 5 stand for the five optional strings and are
        // cleared as each one appears. Required fields never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for id throws here; a missing id is caught only when the
                // object is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, and that null is passed
                    // through as given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    levelKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    workoutTypeKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    trainerName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                // requiresTrackers, duration and equipment have no defaults. A JSON null throws
                // here, and a missing value throws missingProperty at construction.
                6 -> requiresTrackers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requiresTrackers",
                    "requiresTrackers",
                    reader,
                )

                7 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration",
                    "duration",
                    reader,
                )

                // equipment has no mask bit because it has no default, so it must be present and
                // non-null.
                8 -> equipment = listOfWorkoutEquipmentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("equipment", "equipment", reader)
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, so the direct path needs all five optional
        // strings present. Example: {"id":1,"requiresTrackers":true,"duration":30,"equipment":[]}
        // leaves mask0 at -1, goes the reflective way, and all five strings default to null.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return com.cynenix.base.model.federation.Stack.Workout(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                imageUrl = imageUrl,
                levelKey = levelKey,
                workoutTypeKey = workoutTypeKey,
                trainerName = trainerName,
                requiresTrackers = requiresTrackers ?: throw Util.missingProperty(
                    "requiresTrackers",
                    "requiresTrackers",
                    reader,
                ),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                equipment = equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<com.cynenix.base.model.federation.Stack.Workout> =
                this.constructorRef ?: com.cynenix.base.model.federation.Stack.Workout::class.java.getDeclaredConstructor(
                    kotlin.Int::class.javaPrimitiveType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.Int::class.javaPrimitiveType,
                    List::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order, then the mask, then null for
            // the marker. The four required values are checked before the call, since the mask
            // cannot supply them.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                imageUrl,
                levelKey,
                workoutTypeKey,
                trainerName,
                requiresTrackers ?: throw Util.missingProperty("requiresTrackers",
                    "requiresTrackers", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                equipment ?: throw Util.missingProperty("equipment", "equipment", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including null optional strings, in declaration order. A null value
     * throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: com.cynenix.base.model.federation.Stack.Workout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("levelKey")
        stringAdapter.toJson(writer, value_.levelKey)
        writer.name("workoutTypeKey")
        stringAdapter.toJson(writer, value_.workoutTypeKey)
        writer.name("trainerName")
        stringAdapter.toJson(writer, value_.trainerName)
        writer.name("requiresTrackers")
        booleanAdapter.toJson(writer, value_.requiresTrackers)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("equipment")
        listOfWorkoutEquipmentAdapter.toJson(writer, value_.equipment)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(Stack.Workout).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Stack.Workout").append(')')
    }
}
