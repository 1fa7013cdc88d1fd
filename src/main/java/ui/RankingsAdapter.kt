/*
 * Handles Leaderboard3, whose single required rankings object is parsed and written by
 * AggregateWrapperAdapter in unbuffered mode.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Leaderboard3
import app.graphql.Rankings2
internal object RankingsAdapter : Adapter<Leaderboard3> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard3 {
        var rankings: Rankings2? = null
        // The nested adapter consumes the whole rankings object before the next selectName call;
        // if rankings is absent the loop never runs and missingField throws at construction.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            rankings = AggregateWrapperAdapter.obj(false).fromJson(reader, customScalarAdapters)
        }

        return Leaderboard3(
            rankings = rankings ?: missingField(reader, "rankings"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard3) {
        writer.name("rankings")
        AggregateWrapperAdapter.obj(false).toJson(writer, customScalarAdapters, value.rankings)
    }

    val RESPONSE_NAMES: List<String> = listOf("rankings")
}
