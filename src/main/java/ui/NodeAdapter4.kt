/*
 * Converts a ChallengeEdge to and from JSON through its single "node" field. AchievementAdapter3
 * handles that nested object inside an obj(false) wrapper that opens and closes it.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ChallengeEdge
import app.graphql.Node5

object NodeAdapter4 : Adapter<ChallengeEdge> {

    val nodeKeys = listOf(
        "node"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengeEdge) {
        val challengeEdge = value
        writer.name("node")
        AchievementAdapter3.obj(false).toJson(writer, customScalarAdapters, challengeEdge.node)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeEdge {
        var node: Node5? = null

        while (true) {
            when (reader.selectName(nodeKeys)) {
                // The wrapped adapter's result is cast to Node5?. If "node" never arrives before
                // the object ends, the else branch throws through missingField.
                0 -> node = AchievementAdapter3.obj(false).fromJson(reader, customScalarAdapters) as Node5?
                else -> return ChallengeEdge(
                    node = node ?: missingField(reader, "node")
                )
            }
        }
    }
}
