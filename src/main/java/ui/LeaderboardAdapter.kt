/*
 * Maps Workout3, which holds one optional leaderboard object, to and from JSON. The object itself
 * is delegated to RankingsAdapter2 through an unbuffered object adapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Leaderboard
import app.graphql.Workout3

object LeaderboardAdapter : Adapter<Workout3> {
    val RESPONSE_NAMES = listOf("leaderboard")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Workout3) {
        with(writer) {
            name("leaderboard"); RankingsAdapter2.obj(false).nullable().toJson(this, customScalarAdapters, value.leaderboard)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Workout3 {
        var leaderboard: Leaderboard? = null
        // The loop only exits through else, so every field must be read or skipped by selectName before
        // returning.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null into null, so {"leaderboard": null} and an object
            // without the key both produce Workout3(null).
            0 -> leaderboard = RankingsAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> return Workout3(leaderboard)
        }
    }
}
