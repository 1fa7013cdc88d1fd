/*
 * Converts Session4 to and from a JSON object with nine fields: a string id, an untyped startedAt,
 * the ints workoutId, totalPunchCount, completedRounds and duration, the doubles totalOutput and
 * averageSpeed, and the isCompleted boolean. toJson writes them in RESPONSE_NAMES order. fromJson
 * accepts them in any order, then requires all nine.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Session4

object WorkoutSessionAdapter2 : Adapter<Session4> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Session4) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("workoutId")
        IntAdapter.toJson(writer, customScalarAdapters, value.workoutId)
        writer.name("startedAt")
        // startedAt is passed through AnyAdapter as Any, so its JSON shape is not checked here.
        AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
        writer.name("totalPunchCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalPunchCount)
        writer.name("totalOutput")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalOutput)
        writer.name("averageSpeed")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.averageSpeed)
        writer.name("completedRounds")
        IntAdapter.toJson(writer, customScalarAdapters, value.completedRounds)
        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("isCompleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Session4 {
        // Each local starts null and stays null until its key is read, so null after the loop
        // means the key never appeared.
        var id: String? = null
        var workoutId: Int? = null
        var startedAt: Any? = null
        var totalPunchCount: Int? = null
        var totalOutput: Double? = null
        var averageSpeed: Double? = null
        var completedRounds: Int? = null
        var duration: Int? = null
        var isCompleted: Boolean? = null
        while (true) {
            // selectName gives the key's position in RESPONSE_NAMES, so branches 0 to 8 must match
            // that list's order; reordering one without the other assigns values to the wrong
            // fields. A repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> workoutId = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> totalPunchCount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> totalOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> averageSpeed = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> completedRounds = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws at the first absent field in this order: with workoutId and duration
        // both missing, the error names workoutId. After these checks the compiler treats all nine
        // values as non-null.
        if (id == null) missingField(reader, "id")
        if (workoutId == null) missingField(reader, "workoutId")
        if (startedAt == null) missingField(reader, "startedAt")
        if (totalPunchCount == null) missingField(reader, "totalPunchCount")
        if (totalOutput == null) missingField(reader, "totalOutput")
        if (averageSpeed == null) missingField(reader, "averageSpeed")
        if (completedRounds == null) missingField(reader, "completedRounds")
        if (duration == null) missingField(reader, "duration")
        if (isCompleted == null) missingField(reader, "isCompleted")
        return Session4(
            id,
            workoutId,
            startedAt,
            totalPunchCount,
            totalOutput,
            averageSpeed,
            completedRounds,
            duration,
            isCompleted
        )
    }

    /**
     * Adding a field needs a name here, a matching branch in fromJson, a write in toJson and a
     * constructor argument.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "workoutId",
        "startedAt",
        "totalPunchCount",
        "totalOutput",
        "averageSpeed",
        "completedRounds",
        "duration",
        "isCompleted"
    )
}
