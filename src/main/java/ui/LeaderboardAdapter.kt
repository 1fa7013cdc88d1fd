package ui

import app.graphql.Leaderboard
import app.graphql.Workout3

/**
 * Maps the optional "leaderboard" field to Workout3; a missing or null value yields a null
 * leaderboard.
 */
object LeaderboardAdapter : ka.a_2<Workout3> {
    val RESPONSE_NAMES = listOf("leaderboard")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Workout3) {
        with(writer) {
            z0("leaderboard"); ka.c_2.b(ka.c_2.c(RankingsAdapter2, false)).b(this, customScalarAdapters, value.leaderboard)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Workout3 {
        var leaderboard: Leaderboard? = null
        // The loop only exits through else, so every field must be read or skipped by n0 before
        // returning.
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            0 -> leaderboard = ka.c_2.b(ka.c_2.c(RankingsAdapter2, false)).f(reader, customScalarAdapters)
            else -> return Workout3(leaderboard)
        }
    }
}
