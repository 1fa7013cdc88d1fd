/*
 * Maps a SessionsAggregate to and from a JSON object that holds one required integer, count, read
 * and written with IntAdapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SessionsAggregate
object CountAdapter4 : Adapter<SessionsAggregate> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "count"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionsAggregate) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionsAggregate {
        var count: Int? = null
        while (true) {
            // selectName gives 0 when the next field is count. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters) as Int
                else -> break
            }
        }
        // count is required. If it never appeared, missingField fails instead of a
        // SessionsAggregate being built.
        return SessionsAggregate(
            count ?: missingField(reader, "count")
        )
    }
}
