/*
 * Maps GuestSession to and from a JSON object of eight keys: a free-form drillData value, three
 * integer counts and four double measures. toJson writes the keys in FIELD_NAMES order. fromJson
 * assigns each key by its index in that list until selectName yields a result outside 0..7, then
 * checks the required fields and builds the object. Only drillData may be absent or null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.GuestSession
// -- Adapter for app.graphql.GuestSession
object DrillStatsAdapter : Adapter<GuestSession> {
    /**
     * Each name's position in this list must match the branch numbers in fromJson; for example, a
     * "kickCount" key gives index 3 and sets kickCount.
     */
    val FIELD_NAMES = listOf(
        "drillData", "strikeCount", "punchCount", "kickCount",
        "strikeOutput", "punchOutput", "kickOutput", "averageSpeed"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuestSession) {
        writer.name("drillData")
        // drillData goes through the nullable Any adapter, so it may be JSON null or any nested
        // JSON value.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.drillData)
        writer.name("strikeCount"); IntAdapter.toJson(writer, customScalarAdapters, value.strikeCount); writer.name("punchCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.punchCount); writer.name("kickCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.kickCount); writer.name("strikeOutput")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeOutput)
        writer.name("punchOutput"); DoubleAdapter.toJson(writer, customScalarAdapters, value.punchOutput)
        writer.name("kickOutput"); DoubleAdapter.toJson(writer, customScalarAdapters, value.kickOutput)
        writer.name("averageSpeed"); DoubleAdapter.toJson(writer, customScalarAdapters, value.averageSpeed)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestSession {
        // Every local starts null so the end-of-object checks can tell which keys never arrived; a
        // repeated key simply overwrites the earlier value.
        var drillData: Any? = null; var strikeCount: Int? = null; var punchCount: Int? = null
        var kickCount: Int? = null; var strikeOutput: Double? = null; var punchOutput: Double? = null
        var kickOutput: Double? = null; var averageSpeed: Double? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> drillData = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> strikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> punchCount = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> kickCount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> strikeOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> punchOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> kickOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
                7 -> averageSpeed = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Reached once selectName returns an index outside the list, which ends the
                    // object; the checks run in this order, so the first absent count or measure
                    // is the one reported.
                    if (strikeCount == null) { missingField(reader, "strikeCount") }
                    if (punchCount == null) { missingField(reader, "punchCount") }
                    if (kickCount == null) { missingField(reader, "kickCount") }
                    if (strikeOutput == null) { missingField(reader, "strikeOutput") }
                    if (punchOutput == null) { missingField(reader, "punchOutput") }
                    if (kickOutput == null) { missingField(reader, "kickOutput") }
                    if (averageSpeed == null) { missingField(reader, "averageSpeed") }
                    return GuestSession(drillData, strikeCount, punchCount, kickCount, strikeOutput, punchOutput, kickOutput, averageSpeed)
                }
            }
        }
    }
}
