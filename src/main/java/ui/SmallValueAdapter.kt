/*
 * Reads and writes a SmallValue that holds one optional string under the key small, using the
 * Resolver-style resolve and fetch pair.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import graphql.SmallValue
import app.json.JsonReader
import app.json.JsonWriter

object SmallValueAdapter : Resolver {
    val RESPONSE_NAMES = listOf("small")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        // Input of another type fails this cast before anything is written.
        value as SmallValue
        writer.also { w ->
            val arg = "small"
            w.name(arg)
        }
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.small)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var small: String? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> small = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // A missing small key is not an error; the result simply carries null.
        return SmallValue(small = small)
    }
}
