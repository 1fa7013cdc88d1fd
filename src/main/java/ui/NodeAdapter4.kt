package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.ChallengeEdge
import app.graphql.Node5
import app.json.JsonReader
import app.json.JsonWriter

object NodeAdapter4 : Resolver {

    /**
     * One key only, so any other index closes the edge and builds the result.
     */
    val nodeKeys = listOf(
        "node"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        val challengeEdge = value as ChallengeEdge
        writer.value("node")
        Adapters.wrap(AchievementAdapter3, false).resolve(writer, customScalarAdapters, challengeEdge.node)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var node: Node5? = null

        while (true) {
            when (reader.indexOf(nodeKeys)) {
                // A missing node raises a missing-field error; the edge never holds a null node.
                0 -> node = Adapters.wrap(AchievementAdapter3, false).fetch(reader, customScalarAdapters) as Node5?
                else -> return ChallengeEdge(
                    node = node ?: ReaderErrors.missingField(reader, "node")
                )
            }
        }
    }
}
