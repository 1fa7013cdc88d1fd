/*
 * Serializes an OptOutProgram to and from the JSON keys isOptedIn, optInDate, optOutDate and
 * programId. The flag and programId are required, while both dates are nullable strings that pass
 * through NullableStringAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.OptOutProgram
object OptInAdapter : Adapter<OptOutProgram> {

    val optInKeys = listOf(
        "isOptedIn",
        "optInDate",
        "optOutDate",
        "programId"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptOutProgram) {
        val optInProgram = value as OptOutProgram
        // Fields go out in optInKeys order, and both dates are written even when null, so the
        // output always holds all four names.
        writer.name("isOptedIn")
        BooleanAdapter.toJson(writer, customScalarAdapters, optInProgram.isOptedIn)
        writer.name("optInDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, optInProgram.optInDate)
        writer.name("optOutDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, optInProgram.optOutDate)
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, optInProgram.programId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptOutProgram {
        var isOptedIn: Boolean? = null
        var optInDate: String? = null
        var optOutDate: String? = null
        var programId: String? = null

        while (true) {
            // Worked example: {"programId":"p1","isOptedIn":true} yields indices 3, then 0, then
            // no more names, giving OptOutProgram(true, null, null, "p1"). Dropping isOptedIn or
            // programId instead throws through missingField.
            when (reader.selectName(optInKeys)) {
                0 -> isOptedIn = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                1 -> optInDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> optOutDate = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> programId = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> return OptOutProgram(
                    isOptedIn = isOptedIn ?: missingField(reader, "isOptedIn"),
                    optInDate = optInDate,
                    optOutDate = optOutDate,
                    programId = programId ?: missingField(reader, "programId")
                )
            }
        }
    }
}
