package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.ReaderErrors
import app.graphql.Ranking
import app.graphql.SessionNode
import helpers.AdapterHelpers
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Maps a Ranking with an integer rank and a session node read by StartedAtTotalOutputAdapter2.
 */
object RankedNodeAdapter3 : Resolver {
    val RESPONSE_NAMES = listOf("rank", "node")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        value as Ranking
        writer.also { w ->
            val arg = "rank"
            w.value(arg)
        }
        // Writes the rank, then the name of the following "node" field
        AdapterHelpers.write(value.rank, Adapters.intAdapter, writer, customScalarAdapters, "node")
        // The node value follows straight after the "node" name written by the helper call above.
        Adapters.nullable(StartedAtTotalOutputAdapter2, false).resolve(writer, customScalarAdapters, value.node)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var rank: Int? = null
        var node: SessionNode? = null
        loop@ while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                0 -> rank = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                1 -> node = Adapters.nullable(StartedAtTotalOutputAdapter2, false).fetch(reader, customScalarAdapters) as SessionNode?
                else -> break@loop
            }
        }
        // Both rank and node must be present; a missing one raises a reader error.
        return Ranking(
                rank = rank ?: ReaderErrors.missing(reader, "rank"),
                node = node ?: ReaderErrors.missing(reader, "node")
        )
    }
}
