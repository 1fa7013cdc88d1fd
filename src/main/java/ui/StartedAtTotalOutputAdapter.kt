/*
 * Converts NodeTotals to and from a JSON object with startedAt, passed through AnyAdapter as an
 * untyped value, and a totalOutput double; both are required when reading.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.NodeTotals

object StartedAtTotalOutputAdapter : Adapter<NodeTotals> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeTotals) {
        writer.name("startedAt")
        // startedAt has no fixed type here, so AnyAdapter writes whatever value it holds without
        // checking its shape.
        AnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
        writer.name("totalOutput")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalOutput)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeTotals {
        var startedAt: Any? = null
        var totalOutput: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalOutput = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, checking startedAt first. The checks also make both values non-null
        // for the NodeTotals constructor.
        if (startedAt == null) missingField(reader, "startedAt")
        if (totalOutput == null) missingField(reader, "totalOutput")
        return NodeTotals(startedAt, totalOutput)
    }

    val RESPONSE_NAMES = listOf("startedAt", "totalOutput")
}
