/*
 * Reads and writes a WorkoutsConnection2 as an object whose only field, edges, is a list of
 * objects each handled by NodeWrapperAdapter. Both directions build the same obj(false).list()
 * chain, so the list shape that is written matches the one that is read.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Edge4
import app.graphql.WorkoutsConnection2
object EdgesAdapter2 : Adapter<WorkoutsConnection2> {
    val RESPONSE_FIELDS = listOf("edges")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutsConnection2) {
        value as WorkoutsConnection2
        writer.name("edges")
        NodeWrapperAdapter.obj(false).list().toJson(writer, customScalarAdapters,
            value.edges as List<Edge4>)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutsConnection2 {
        var edges: List<Edge4>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> edges = NodeWrapperAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The decoded list is copied into an ArrayList, so [] gives an empty list, while an absent
        // edges name throws.
        return WorkoutsConnection2(
            ArrayList(edges ?: missingField(reader, "edges")),
        )
    }
}
