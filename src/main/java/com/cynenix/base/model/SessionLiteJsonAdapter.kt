/*
 * Converts SessionLite values to and from JSON objects with Moshi, delegating each field to a
 * scalar adapter resolved once from the Moshi instance at construction. fromJson reads keys in any
 * order into local nullable slots and builds the object only after the closing brace, so each of
 * the nine fields must appear with a non-null value. toJson writes the same nine names in a fixed
 * order. The options list, the numbered branches and the positional constructor arguments must
 * stay aligned.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class SessionLiteJsonAdapter(moshi: Moshi) : JsonAdapter<SessionLite>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the numbered
     * branches in fromJson; reordering it would route values into the wrong fields.
     */
    val options = JsonReader.Options.of(
        "id", "workoutId", "startedAt", "totalPunchCount", "totalOutput",
        "averageSpeed", "completedRounds", "isCompleted", "duration"
    )

    /**
     * Reused for all five integer fields: id, workoutId, totalPunchCount, completedRounds and
     * duration.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    val startedAtAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "startedAt")
    // Shared by totalOutput and averageSpeed
    val totalOutputAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "totalOutput")
    val isCompletedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCompleted")

    override fun fromJson(reader: JsonReader): SessionLite {
        reader.beginObject()

        var id: Int? = null
        var workoutId: Int? = null
        var startedAt: LocalDateTime? = null
        var totalPunchCount: Int? = null
        var totalOutput: Float? = null
        var averageSpeed: Float? = null
        var completedRounds: Int? = null
        var isCompleted: Boolean? = null
        var duration: Int? = null

        // A repeated key overwrites the earlier value, since each branch assigns without checking
        // whether the slot is already filled.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught later by missingProperty, so the two errors tell a null apart from an
                // omission.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> workoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutId", "workoutId", reader)
                2 -> startedAt = startedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedAt", "startedAt", reader)
                3 -> totalPunchCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPunchCount", "totalPunchCount", reader)
                4 -> totalOutput = totalOutputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalOutput", "totalOutput", reader)
                5 -> averageSpeed = totalOutputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageSpeed", "averageSpeed", reader)
                6 -> completedRounds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedRounds", "completedRounds", reader)
                7 -> isCompleted = isCompletedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
                8 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any slot still null here was never seen in the object; for example, JSON with every key
        // except duration throws missingProperty for duration.
        return SessionLite(
            id ?: throw Util.missingProperty("id", "id", reader),
            workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
            startedAt ?: throw Util.missingProperty("startedAt", "startedAt", reader),
            totalPunchCount ?: throw Util.missingProperty("totalPunchCount", "totalPunchCount", reader),
            totalOutput ?: throw Util.missingProperty("totalOutput", "totalOutput", reader),
            averageSpeed ?: throw Util.missingProperty("averageSpeed", "averageSpeed", reader),
            completedRounds ?: throw Util.missingProperty("completedRounds", "completedRounds", reader),
            isCompleted ?: throw Util.missingProperty("isCompleted", "isCompleted", reader),
            duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionLite?) {
        // Null is rejected rather than written, so callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("workoutId"); intAdapter.toJson(writer, value.workoutId)
        writer.name("startedAt"); startedAtAdapter.toJson(writer, value.startedAt)
        writer.name("totalPunchCount"); intAdapter.toJson(writer, value.totalPunchCount)
        writer.name("totalOutput"); totalOutputAdapter.toJson(writer, value.totalOutput)
        writer.name("averageSpeed"); totalOutputAdapter.toJson(writer, value.averageSpeed)
        writer.name("completedRounds"); intAdapter.toJson(writer, value.completedRounds)
        writer.name("isCompleted"); isCompletedAdapter.toJson(writer, value.isCompleted)
        writer.name("duration"); intAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SessionLite)"
}
