package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import app.graphql.Edge
import app.graphql.Node2
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object NodeAdapter3 : Resolver<Edge> {

    /**
     * "node" is required and not nullable, so BadgeAdapter2 reads it directly with no null
     * wrapper.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Edge {
        var __node: Node2? = null
        // This loop stops at the first key outside RESPONSE_NAMES, and the last "node" it reads
        // wins.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            __node = Adapters.obj(BadgeAdapter2, false).fetch(reader, customScalarAdapters)
        }

        return Edge(
            node = __node ?: reader.missingField("node"),
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Edge) {
        writer.name("node")
        // The same adapter and flag as fetch are used, so the written output can be read back.
        Adapters.obj(BadgeAdapter2, false).resolve(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("node")
}
