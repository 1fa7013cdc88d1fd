package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.OptOutProgram
import app.json.JsonReader
import app.json.JsonWriter

object OptInAdapter : Resolver {

    /**
     * Positions map to fetch branches: isOptedIn 0 through programId 3.
     */
    val optInKeys = listOf(
        "isOptedIn",
        "optInDate",
        "optOutDate",
        "programId"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        // The model type is OptOutProgram even though the adapter and keys speak of opting in;
        // both directions use the same type.
        val optInProgram = value as OptOutProgram
        writer.value("isOptedIn")
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, optInProgram.isOptedIn)
        writer.value("optInDate")
        // Both dates are nullable strings written as they are, with no parsing or format check.
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, optInProgram.optInDate)
        writer.value("optOutDate")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, optInProgram.optOutDate)
        writer.value("programId")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, optInProgram.programId)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var isOptedIn: Boolean? = null
        var optInDate: String? = null
        var optOutDate: String? = null
        var programId: String? = null

        while (true) {
            when (reader.indexOf(optInKeys)) {
                // isOptedIn is read with the non-nullable boolean adapter.
                0 -> isOptedIn = Adapters.booleanAdapter.fetch(reader, customScalarAdapters) as Boolean?
                1 -> optInDate = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> optOutDate = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                3 -> programId = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> return OptOutProgram(
                    isOptedIn = isOptedIn ?: ReaderErrors.missingField(reader, "isOptedIn"),
                    optInDate = optInDate,
                    optOutDate = optOutDate,
                    programId = programId ?: ReaderErrors.missingField(reader, "programId")
                )
            }
        }
    }
}
