/*
 * Converts an Edge, an object whose sole required field node is read and written through
 * BadgeAdapter2 without buffering.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge
import app.graphql.Node2
internal object NodeAdapter3 : Adapter<Edge> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var __node: Node2? = null
        // An Edge lacking node reaches missingField after the loop and throws, so a node-less edge
        // never becomes an Edge instance.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __node = BadgeAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        }

        return Edge(
            node = __node ?: missingField(reader, "node"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        BadgeAdapter2.obj(false).toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
}
