/*
 * Reads and writes an aggregate object that carries one integer count, producing a
 * TutorialsAggregate.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TutorialsAggregate
object CountAdapter5 : Adapter<TutorialsAggregate> {
    val RESPONSE_NAMES = listOf("count")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TutorialsAggregate) {
        value as TutorialsAggregate
        writer.also { w ->
            val arg = "count"
            w.name(arg)
        }
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TutorialsAggregate {
        var count: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                else -> break@loop
            }
        }
        // The count is required. If the key is absent, count stays null and missingField throws. A
        // present 0 passes, because only null reaches the elvis fallback.
        return TutorialsAggregate(count ?: missingField(reader, "count"))
    }
}
