/*
 * Writes and reads a BotsAggregate holding one required integer "count"; for example, {"count": 3}
 * becomes BotsAggregate(3).
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BotsAggregate
object CountAdapter6 : Adapter<BotsAggregate> {

    val countKeys = listOf(
        "count"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BotsAggregate) {
        val botsAggregate = value as BotsAggregate
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, botsAggregate.count)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BotsAggregate {
        var count: Int? = null

        while (true) {
            // Index 0 stores the count. When no names remain, the else branch passes it
            // positionally to the constructor, or throws through missingField if "count" was
            // absent.
            when (reader.selectName(countKeys)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                else -> return BotsAggregate(
                    count ?: missingField(reader, "count")
                )
            }
        }
    }
}
