/*
 * Converts a program opt-in status between JSON and OptInProgram. The isOptedIn flag and programId
 * are required; both date strings are optional and stay null when absent. The writer emits the
 * four keys in RESPONSE_NAMES order, while the reader fills its locals in any order and checks the
 * required ones afterwards.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OptInProgram
object OptInStatusAdapter : Adapter<OptInProgram> {
    val RESPONSE_NAMES = listOf("isOptedIn", "optInDate", "optOutDate",
            "programId")

    /**
     * Writes name/value pairs into an object the caller has already opened. A null date is written
     * as JSON null rather than omitted, so every output carries the same four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptInProgram) {
        value as OptInProgram
        writer.also { w ->
            val arg = "isOptedIn"
            w.name(arg)
        }
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOptedIn)
        writer.also { w ->
            val arg = "optInDate"
            w.name(arg)
        }
        val nullableStringAdapter = NullableStringAdapter
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.optInDate)
        writer.also { w ->
            val arg = "optOutDate"
            w.name(arg)
        }
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.optOutDate)
        writer.also { w ->
            val arg = "programId"
            w.name(arg)
        }
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptInProgram {
        var isOptedIn: Boolean? = null
        var optInDate: String? = null
        var optOutDate: String? = null
        var programId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isOptedIn = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                1 -> optInDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> optOutDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> programId = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // Example: {"programId":"p1","isOptedIn":false} yields isOptedIn false with both dates
        // null. The false is kept, because only a null Boolean falls through to missingField.
        return OptInProgram(
                isOptedIn = isOptedIn ?: missingField(reader, "isOptedIn"),
                optInDate = optInDate,
                optOutDate = optOutDate,
                programId = programId ?: missingField(reader, "programId")
        )
    }
}
