/*
 * Wraps a Node3 inside an Edge4 under the single key node, and hands the node's own fields to
 * ProgrammingCompletedIdAdapter in both directions. fromJson loops until selectName yields
 * something other than 0, then requires that the node was read.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge4
import app.graphql.Node3
object NodeWrapperAdapter : Adapter<Edge4> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Edge4,
    ) {
        val v = value as Edge4
        writer.name("node")
        // obj(false) streams the node object without buffering, and fromJson uses the same
        // setting.
        ProgrammingCompletedIdAdapter.obj(false).toJson(writer, customScalarAdapters, v.node)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Edge4 {
        var node: Node3? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = ProgrammingCompletedIdAdapter.obj(false).fromJson(reader, customScalarAdapters) as Node3?
                else -> {
                    break
                }
            }
        }

        // If "node" never appeared, node is still null and missingField is given the key name.
        return Edge4(
            node = node ?: missingField(reader, "node"),
        )
    }

    val RESPONSE_NAMES =
        listOf(
            "node",
        )
}
