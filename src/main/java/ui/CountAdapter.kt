package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Aggregate
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for Aggregate, holding one required integer "count".
 */
object CountAdapter : Resolver<Aggregate> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Aggregate {
        var count: Int? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // Parsed with intAdapter; a null count is rejected by the check below.
                0 -> count = Adapters.intAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // A count of zero is valid; only an absent field throws.
        if (count == null) throw ReaderErrors.missingField(reader, "count")
        return Aggregate(count)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Aggregate) {
        writer.value("count")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.count)
    }

    val responseNames = CollectionUtils.singletonList("count")

}
