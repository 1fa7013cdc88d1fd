/*
 * Maps a Leaderboard to and from a JSON object that holds one required nested object, rankings,
 * which ConnectionAdapter3 reads and writes as a RankingsConnection.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Leaderboard
import app.graphql.RankingsConnection

object RankingsAdapter2 : Adapter<Leaderboard> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "rankings"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard) {
        writer.name("rankings")
        ConnectionAdapter3.obj(false).toJson(writer, customScalarAdapters, value.rankings)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
        var rankings: RankingsConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike most nested fields in these adapters, rankings has no nullable() wrapper.
                // A payload that never contains rankings fails below in missingField.
                0 -> rankings = ConnectionAdapter3.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Leaderboard(
            rankings = rankings ?: missingField(reader, "rankings")
        )
    }
}
