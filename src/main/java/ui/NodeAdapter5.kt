/*
 * Maps Edge3, whose single node field is required, to and from JSON. The node object is handed to
 * TypenameFragmentAdapter2 through a buffered object adapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge3
import app.graphql.TutorialNode

object NodeAdapter5 : Adapter<Edge3> {
    val RESPONSE_NAMES = listOf("node")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge3) {
        with(writer) {
            // buffered object adapter, the node is required
            name("node"); TypenameFragmentAdapter2.obj(true).toJson(this, customScalarAdapters, value.node)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge3 {
        var node: TutorialNode? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            // There is no nullable() wrapper here; if the key never appears, node stays null and
            // missingField throws at the return.
            0 -> node = TypenameFragmentAdapter2.obj(true).fromJson(reader, customScalarAdapters)
            else ->
                return Edge3(
                    node = node ?: missingField(reader, "node")
                )
        }
    }
}
