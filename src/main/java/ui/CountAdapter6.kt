package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.BotsAggregate
import app.json.JsonReader
import app.json.JsonWriter

object CountAdapter6 : Resolver {

    /**
     * Index 0 is count; fetch treats any other index as the end of the object.
     */
    val countKeys = listOf(
        "count"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val botsAggregate = value as BotsAggregate
        writer.value("count")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, botsAggregate.count)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var count: Int? = null

        while (true) {
            when (reader.indexOf(countKeys)) {
                // The count is an Int, so a value outside Int range cannot be stored here.
                0 -> count = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                else -> return BotsAggregate(
                    count = count ?: ReaderErrors.missingField(reader, "count")
                )
            }
        }
    }
}
