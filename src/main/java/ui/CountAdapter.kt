/*
 * Converts an object with a single required integer count to and from Aggregate.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Aggregate
object CountAdapter : Adapter<Aggregate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Aggregate {
        var count: Int? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"count": 5} gives Aggregate(5), while {} throws missingField for "count".
        if (count == null) throw missingField(reader, "count")
        return Aggregate(count)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Aggregate) {
        // The count name is always written; the enclosing object is opened by the caller.
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    val responseNames = listOf("count")

}
