/*
 * Converts one ranking entry, a required integer rank plus a required session node, to and from
 * Ranking. The node's own fields are handled inside a nested JSON object by
 * StartedAtTotalOutputAdapter2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Ranking
import app.graphql.SessionNode
object RankedNodeAdapter3 : Adapter<Ranking> {
    val RESPONSE_NAMES = listOf("rank", "node")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ranking) {
        value as Ranking
        writer.also { w ->
            val arg = "rank"
            w.name(arg)
        }
        // Writes the rank, then the name of the following "node" field
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("node")
        StartedAtTotalOutputAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * The rank and node keys may arrive in either order, since selectName matches them by name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ranking {
        var rank: Int? = null
        var node: SessionNode? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> node = StartedAtTotalOutputAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters) as SessionNode?
                else -> break@loop
            }
        }
        // Both fields are required. For example, {"rank":3} throws for node, and a node given as
        // JSON null also stays null and throws the same way.
        return Ranking(
                rank = rank ?: missingField(reader, "rank"),
                node = node ?: missingField(reader, "node")
        )
    }
}
