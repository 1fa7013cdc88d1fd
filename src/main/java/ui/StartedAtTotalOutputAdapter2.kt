/*
 * Converts a session node with a start time and a total output to and from SessionNode. startedAt
 * goes through AnyAdapter, so it keeps whatever JSON value was read, while totalOutput is read as
 * a Double. Both fields are required when reading.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SessionNode
object StartedAtTotalOutputAdapter2 : Adapter<SessionNode> {
    val RESPONSE_NAMES = listOf("startedAt", "totalOutput")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionNode) {
        value as SessionNode
        writer.also { w ->
            val arg = "startedAt"
            w.name(arg)
        }
        AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
        writer.also { w ->
            val arg = "totalOutput"
            w.name(arg)
        }
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalOutput)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionNode {
        var startedAt: Any? = null
        var totalOutput: Double? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalOutput = DoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
                else -> break@loop
            }
        }
        // A null startedAt, whether absent or explicit, is rejected by missingField. For example,
        // {"totalOutput":1.5} throws for startedAt and never builds the node.
        return SessionNode(
                startedAt = startedAt ?: missingField(reader, "startedAt"),
                totalOutput = totalOutput ?: missingField(reader, "totalOutput")
        )
    }
}
