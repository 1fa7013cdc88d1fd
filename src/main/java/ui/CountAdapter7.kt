/*
 * Maps StacksAggregate to and from a JSON object holding one integer key, count. fromJson loops
 * until selectName yields no listed index, then builds the result; for example {"count": 3} gives
 * StacksAggregate(3).
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.StacksAggregate

/**
 * Wraps the single required "count" integer; a response without it fails through missingField.
 */
object CountAdapter7 : Adapter<StacksAggregate> {
    val RESPONSE_NAMES = listOf("count")
    /**
     * Writes only the name/value pair, so the caller must already have opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StacksAggregate) {
        with(writer) {
            name("count"); IntAdapter.toJson(this, customScalarAdapters, value.count)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StacksAggregate {
        var count: Int? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
            else ->
                return StacksAggregate(
                    count ?: missingField(reader, "count")
                )
        }
    }
}
