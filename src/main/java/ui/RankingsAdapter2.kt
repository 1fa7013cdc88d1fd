package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.ReaderErrors
import app.graphql.Leaderboard
import app.graphql.RankingsConnection
import app.json.JsonReader
import app.json.JsonWriter

/**
 * rankings is required and not nullable, unlike most nested objects here.
 */
object RankingsAdapter2 : Resolver<Leaderboard> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "rankings"
        )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Leaderboard) {
        writer.name("rankings")
        Adapters.objectOf(ConnectionAdapter3, false).resolve(writer, customScalarAdapters, value.rankings)
    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Leaderboard {
        var rankings: RankingsConnection? = null
        while (true) {
            when (reader.indexOf(RESPONSE_NAMES)) {
                // A JSON null fails the cast to RankingsConnection.
                0 -> rankings = Adapters.objectOf(ConnectionAdapter3, false).fetch(reader, customScalarAdapters) as RankingsConnection
                else -> break
            }
        }
        // Throws if "rankings" never appeared.
        return Leaderboard(
            rankings = rankings ?: ReaderErrors.missingField(reader, "rankings")
        )
    }
}
