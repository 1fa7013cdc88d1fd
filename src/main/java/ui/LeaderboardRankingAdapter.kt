package ui

import app.graphql.Leaderboard2
import app.graphql.Ranking
import app.graphql.WorkoutData

/**
 * Two independent optional fields; either may be absent and both are written even when null.
 */
object LeaderboardRankingAdapter : ka.a_2<WorkoutData> {
    val RESPONSE_NAMES = listOf("leaderboard", "ranking")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: WorkoutData) {
        with(writer) {
            z0("leaderboard"); ka.c_2.b(ka.c_2.c(RankingsAdapter3, false)).b(this, customScalarAdapters, value.leaderboard)
            z0("ranking"); ka.c_2.b(ka.c_2.c(RankedNodeAdapter3, false)).b(this, customScalarAdapters, value.ranking)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): WorkoutData {
        var leaderboard: Leaderboard2? = null
        var ranking: Ranking? = null
        // The index returned by n0 is the position in RESPONSE_NAMES, so reordering that list must
        // reorder these branches.
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            0 -> leaderboard = ka.c_2.b(ka.c_2.c(RankingsAdapter3, false)).f(reader, customScalarAdapters)
            1 -> ranking = ka.c_2.b(ka.c_2.c(RankedNodeAdapter3, false)).f(reader, customScalarAdapters)
            else -> return WorkoutData(leaderboard, ranking)
        }
    }
}
