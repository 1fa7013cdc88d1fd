package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Node4
import app.graphql.NodeEdge
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for NodeEdge, wrapping exactly one required "node" object parsed by LearningPathAdapter.
 */
object NodeAdapter : Resolver<NodeEdge> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): NodeEdge {
        var node: Node4? = null
        while (true) {
            when (reader.indexOf(this.responseNames)) {
                // The false flag is passed the same way on write, so reading and writing stay
                // symmetric.
                0 -> node = Adapters.resolver(LearningPathAdapter, false).fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "node" raises a missing-field error naming it.
        if (node == null) throw ReaderErrors.missingField(reader, "node")
        return NodeEdge(node)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: NodeEdge) {
        writer.value("node")
        Adapters.resolver(LearningPathAdapter, false).resolve(writer, customScalarAdapters, value.node)
    }

    val responseNames = CollectionUtils.singletonList("node")

}
