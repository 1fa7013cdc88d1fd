/*
 * Converts WorkoutPathChapter to and from JSON objects with Moshi. fromJson reads the object's
 * keys once. It matches each key against options by position and hands the value to the adapter
 * for that field's type, then builds the chapter after endObject. toJson writes the four fields
 * back in the same fixed order. The three nullable fields accept an absent key or a null value,
 * but workouts must be present and non-null.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.workout2.WorkoutSummary

class WorkoutPathChapterJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutPathChapter>() {
    /**
     * selectName returns positions in this list, so reordering it means renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "isCompleted",
        "workouts"
    )

    /**
     * Shared by title and subtitle; the last argument only names the field in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCompleted"
    )

    private val listOfWorkoutSummaryAdapter: JsonAdapter<List<WorkoutSummary>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WorkoutSummary::class.java
        ),
        emptySet(),
        "workouts"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WorkoutPathChapter {
        var title: String? = null
        var subtitle: String? = null
        var isCompleted: Boolean? = null
        // Each local stays null until its key is seen; a repeated key overwrites the earlier
        // value.
        var workouts: List<WorkoutSummary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> isCompleted = nullableBooleanAdapter.fromJson(reader)
                // A JSON null for workouts fails here with unexpectedNull, while an absent key
                // fails after the loop with missingProperty.
                3 -> workouts = listOfWorkoutSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "workouts",
                    "workouts",
                    reader
                )
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WorkoutPathChapter(
            title = title,
            subtitle = subtitle,
            isCompleted = isCompleted,
            workouts = workouts ?: throw Util.missingProperty("workouts", "workouts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutPathChapter?) {
        // A null chapter throws; callers that need null output must use the nullSafe wrapper.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("isCompleted")
        nullableBooleanAdapter.toJson(writer, value.isCompleted)
        writer.name("workouts")
        listOfWorkoutSummaryAdapter.toJson(writer, value.workouts)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("WorkoutPathChapter")
        append(')')
    }
}
