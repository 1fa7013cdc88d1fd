/*
 * Turns a JSON object into a Stack and a Stack back into JSON. fromJson reads each known name into
 * a local variable through a shared per-type adapter and skips unknown names. It tracks in mask0
 * which parameters with defaults were present. After the object closes, it either calls the
 * constructor directly or calls, by reflection, the defaults constructor cached in constructorRef,
 * passing the mask. toJson writes the same seven names in a fixed order. Workout entries are
 * decoded by whatever adapter the Moshi instance returns for List<Stack.Workout>.
 */
package com.cynenix.base.model.federation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class StackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.cynenix.base.model.federation.Stack>() {
    /**
     * Order matters: selectName returns the index of the matched name, which selects a branch of
     * the when in fromJson, or -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cmsId",
        "title",
        "imageUrl",
        "membersCompletedCount",
        "completedAt",
        "workouts",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cmsId",
    )

    /**
     * Used for both title and imageUrl, when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "membersCompletedCount",
    )

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "completedAt",
    )

    /**
     * Looked up on the first decode that needs the defaults constructor and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<com.cynenix.base.model.federation.Stack>? = null

    private val workoutListAdapter: JsonAdapter<List<com.cynenix.base.model.federation.Stack.Workout>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                com.cynenix.base.model.federation.Stack.Workout::class.java,
            ),
            emptySet(),
            "workouts",
        )

    override fun fromJson(reader: JsonReader): com.cynenix.base.model.federation.Stack {
        var id: kotlin.Int? = null
        var cmsId: kotlin.String? = null
        var title: kotlin.String? = null
        var imageUrl: kotlin.String? = null
        var membersCompletedCount: kotlin.Int? = null
        var completedAt: java.time.LocalDate? = null
        var workouts: kotlin.collections.List<com.cynenix.base.model.federation.Stack.Workout>? = null
        // One bit per constructor parameter, all set at the start; a set bit tells the defaults
        // constructor to use the declared default. Bits 2 to 6 (title through workouts) are
        // cleared when their name appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, it is read again and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails here with unexpectedNull; a field that is
                // missing altogether fails only at construction, with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> cmsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cmsId",
                    "cmsId",
                    reader,
                )

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, and that null is then
                    // passed through as the value.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    membersCompletedCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    completedAt = nullableLocalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // workouts has a default but rejects an explicit null, so bit 6 is cleared
                    // only by a list that is present and non-null.
                    workouts = workoutListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "workouts",
                        "workouts",
                        reader,
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 to 6 cleared, so this holds only when all five defaulted
        // names were present. Example: JSON with only id, cmsId and title gives 0xfffffffb, which
        // takes the reflective branch; imageUrl, membersCompletedCount and completedAt become null
        // and workouts becomes an empty list.
        if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return com.cynenix.base.model.federation.Stack(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cmsId = cmsId ?: throw Util.missingProperty("cmsId", "cmsId", reader),
                title = title,
                imageUrl = imageUrl,
                membersCompletedCount = membersCompletedCount,
                completedAt = completedAt,
                workouts = workouts as kotlin.collections.List<com.cynenix.base.model.federation.Stack.Workout>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<com.cynenix.base.model.federation.Stack> =
                this.constructorRef ?: com.cynenix.base.model.federation.Stack::class.java.getDeclaredConstructor(
                    kotlin.Int::class.javaPrimitiveType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaObjectType,
                    java.time.LocalDate::class.java,
                    kotlin.collections.List::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the parameter order, then mask0, then null for the marker. id
            // and cmsId are still checked, because the mask cannot supply defaults they do not
            // have.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                cmsId ?: throw Util.missingProperty("cmsId", "cmsId", reader),
                title,
                imageUrl,
                membersCompletedCount,
                completedAt,
                workouts,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the seven properties in declaration order. featuredWorkout is left out because it is
     * derived again from workouts when the object is decoded. A null value throws instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: com.cynenix.base.model.federation.Stack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("cmsId")
        stringAdapter.toJson(writer, value_.cmsId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("membersCompletedCount")
        nullableIntAdapter.toJson(writer, value_.membersCompletedCount)
        writer.name("completedAt")
        nullableLocalDateAdapter.toJson(writer, value_.completedAt)
        writer.name("workouts")
        workoutListAdapter.toJson(writer, value_.workouts)
        writer.endObject()
    }

    /**
     * The capacity 27 is the exact length of the result, GeneratedJsonAdapter(Stack).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Stack").append(')')
    }
}
