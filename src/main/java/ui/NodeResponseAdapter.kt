/*
 * Maps a ListEdge to an object whose single required field, node, is delegated to
 * AchievementAdapter. Writing casts the Any value to ListEdge; reading casts the nested result to
 * ChallengeNode and throws through missingField when node never appears.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengeNode
import app.graphql.ListEdge

object NodeResponseAdapter : Adapter<Any> {
    val RESPONSE_FIELDS = listOf("node")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        value as ListEdge
        writer.name("node")
        AchievementAdapter.obj(false).toJson(writer, customScalarAdapters,
            value.node)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var node: ChallengeNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Any index other than 0 ends the loop, including the one selectName gives when
                // the object has no further listed name.
                0 -> node = AchievementAdapter.obj(false).fromJson(reader, customScalarAdapters) as ChallengeNode
                else -> break
            }
        }

        node ?: missingField(reader, "node")
        return ListEdge(
            node = node,
        )
    }
}
