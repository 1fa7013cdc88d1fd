/*
 * Maps WorkoutData, which has two optional nested objects, leaderboard and ranking, to and from
 * JSON. Each object goes through its own unbuffered adapter wrapped in nullable(), and toJson
 * writes the pair in RESPONSE_NAMES order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Leaderboard2
import app.graphql.Ranking
import app.graphql.WorkoutData

object LeaderboardRankingAdapter : Adapter<WorkoutData> {
    val RESPONSE_NAMES = listOf("leaderboard", "ranking")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WorkoutData) {
        with(writer) {
            name("leaderboard"); RankingsAdapter3.obj(false).nullable().toJson(this, customScalarAdapters, value.leaderboard)
            name("ranking"); RankedNodeAdapter3.obj(false).nullable().toJson(this, customScalarAdapters, value.ranking)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkoutData {
        var leaderboard: Leaderboard2? = null
        var ranking: Ranking? = null
        // Neither field is checked with missingField, so an empty object yields WorkoutData(null,
        // null), and either key may come first.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> leaderboard = RankingsAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
            1 -> ranking = RankedNodeAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> return WorkoutData(leaderboard, ranking)
        }
    }
}
