/*
 * Converts an edge object that holds a single required node to and from NodeEdge, with
 * LearningPathAdapter reading and writing the node as a nested object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Node4
import app.graphql.NodeEdge

object NodeAdapter : Adapter<NodeEdge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeEdge {
        var node: Node4? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // obj(false) opens the nested node object without buffering; there is no
                // nullable(), so node must be a JSON object.
                0 -> node = LearningPathAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An edge without a node key fails with missingField.
        if (node == null) throw missingField(reader, "node")
        return NodeEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeEdge) {
        writer.name("node")
        LearningPathAdapter.obj(false).toJson(writer, customScalarAdapters, value.node)
    }

    val responseNames = listOf("node")

}
