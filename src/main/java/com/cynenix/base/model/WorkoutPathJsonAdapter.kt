/*
 * Reads and writes WorkoutPath JSON with Moshi, handling five optional fields that the constructor
 * can fill with defaults. fromJson collects each key into a local. For imageUrl, badgeImageUrl,
 * completionImageUrl, totalWorkouts and completedWorkouts it also clears a bit in mask0, so the
 * mask records which of them the JSON supplied. After the object ends, it calls the WorkoutPath
 * constructor directly if all five were present. Otherwise it passes the mask to the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all
 * sixteen fields in declaration order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkoutPathJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutPath>() {
    /**
     * Positions 0–15 match the when branches in fromJson; for the five masked fields, a field's
     * position is also the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "version",
        "name",
        "description",
        "descriptionDetail",
        "previouslyCompleted",
        "imageUrl",
        "badgeImageUrl",
        "completionImageUrl",
        "userProgress",
        "userTotalRounds",
        "userTotalPunches",
        "totalWorkouts",
        "completedWorkouts",
        "chapters"
    )

    /**
     * Shared by the required id, version and userProgress.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    /**
     * Shared by the required uuid, name and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * Shared by descriptionDetail and the three image URL fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "descriptionDetail"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "previouslyCompleted"
    )

    /**
     * Shared by userTotalRounds, userTotalPunches, totalWorkouts and completedWorkouts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "userTotalRounds"
    )

    private val nullableListOfWorkoutPathChapterAdapter: JsonAdapter<List<WorkoutPathChapter>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkoutPathChapter::class.java
        ),
        emptySet(),
        "chapters"
    )

    @Volatile
    private var constructorRef: Constructor<WorkoutPath>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WorkoutPath {
        var id: Int? = null

        var uuid: String? = null

        var version: Int? = null

        var name: String? = null

        var description: String? = null

        var descriptionDetail: String? = null
        var previouslyCompleted: Boolean? = null
        var imageUrl: String? = null
        var badgeImageUrl: String? = null
        var completionImageUrl: String? = null
        var userProgress: Int? = null
        var userTotalRounds: Int? = null
        var userTotalPunches: Int? = null
        var totalWorkouts: Int? = null
        var completedWorkouts: Int? = null
        var chapters: List<WorkoutPathChapter>? = null
        // Starts with every bit set. Bit n stands for constructor parameter n and is cleared when
        // that field's key is read, so a bit that is still set asks for the model's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields throw unexpectedNull on an explicit JSON null; an absent key
                    // is caught only after the loop, by missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid",
                        "uuid",
                        reader
                    )
                }
                2 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                4 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }
                // These nullable fields have no mask bit, so an absent key just passes null to the
                // constructor.
                5 -> descriptionDetail = nullableStringAdapter.fromJson(reader)
                6 -> previouslyCompleted = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 7 (0x80), marking imageUrl as supplied even when its JSON value
                    // is null, so a sent null replaces the default.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    badgeImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    completionImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    userProgress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userProgress",
                        "userProgress",
                        reader
                    )
                }
                11 -> userTotalRounds = nullableIntAdapter.fromJson(reader)
                12 -> userTotalPunches = nullableIntAdapter.fromJson(reader)
                13 -> {
                    totalWorkouts = nullableIntAdapter.fromJson(reader)
                    // Clears bit 13 (0x2000); completedWorkouts below clears bit 14 (0x4000).
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    completedWorkouts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // chapters is required: a JSON null throws here, and a missing key throws
                    // after the loop.
                    chapters = nullableListOfWorkoutPathChapterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapters",
                        "chapters",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff9c7f is -1 with bits 7, 8, 9, 13 and 14 cleared (0x6380), so equality means all
        // five defaultable fields were read. For example, JSON that has imageUrl but none of the
        // other four leaves mask0 at 0xffffff7f and takes the reflective branch.
        if (mask0 == 0xffff9c7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WorkoutPath(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                descriptionDetail = descriptionDetail,
                previouslyCompleted = previouslyCompleted,
                imageUrl = imageUrl,
                badgeImageUrl = badgeImageUrl,
                completionImageUrl = completionImageUrl,
                userProgress = userProgress ?: throw Util.missingProperty("userProgress", "userProgress", reader),
                userTotalRounds = userTotalRounds,
                userTotalPunches = userTotalPunches,
                totalWorkouts = totalWorkouts,
                completedWorkouts = completedWorkouts,
                chapters = chapters ?: throw Util.missingProperty("chapters", "chapters", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WorkoutPath> = this.constructorRef ?: WorkoutPath::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
            String::class.java,
                Int::class.javaPrimitiveType,
            String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Integer::class.java,
                Integer::class.java,
                Integer::class.java,
                Integer::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also({
                // Cached for later calls. The lookup lists the sixteen field types in order, with
                // boxed Integer for the nullable Ints and primitive int for the non-null ones,
                // then the int mask and the marker; if this list does not match the model's
                // constructor, getDeclaredConstructor throws NoSuchMethodException.
                this.constructorRef = it
            })
            // Arguments follow the same order. Values for parameters whose mask bit is still set
            // are ignored in favour of defaults, and required fields still throw missingProperty
            // before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                descriptionDetail,
                previouslyCompleted,
                imageUrl,
                badgeImageUrl,
                completionImageUrl,
                userProgress ?: throw Util.missingProperty("userProgress", "userProgress", reader),
                userTotalRounds,
                userTotalPunches,
                totalWorkouts,
                completedWorkouts,
                chapters ?: throw Util.missingProperty("chapters", "chapters", reader),
            mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkoutPath?) {
        // A null path throws; nullable output needs the nullSafe wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are written in declaration order; whether null-valued fields appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("descriptionDetail")
        nullableStringAdapter.toJson(writer, value.descriptionDetail)
        writer.name("previouslyCompleted")
        nullableBooleanAdapter.toJson(writer, value.previouslyCompleted)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("badgeImageUrl")
        nullableStringAdapter.toJson(writer, value.badgeImageUrl)
        writer.name("completionImageUrl")
        nullableStringAdapter.toJson(writer, value.completionImageUrl)
        writer.name("userProgress")
        intAdapter.toJson(writer, value.userProgress)
        writer.name("userTotalRounds")
        nullableIntAdapter.toJson(writer, value.userTotalRounds)
        writer.name("userTotalPunches")
        nullableIntAdapter.toJson(writer, value.userTotalPunches)
        writer.name("totalWorkouts")
        nullableIntAdapter.toJson(writer, value.totalWorkouts)
        writer.name("completedWorkouts")
        nullableIntAdapter.toJson(writer, value.completedWorkouts)
        writer.name("chapters")
        nullableListOfWorkoutPathChapterAdapter.toJson(writer, value.chapters as List<WorkoutPathChapter>)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; 33 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("WorkoutPath")
        append(')')
    }
}
