package app.graphql

import api.enums.Gender

/**
 * The workout of the workout leaderboard query: one page of its leaderboard, each entry with the
 * user who set it, its output and its rank.
 */
data class Workout3(
    val leaderboard: Leaderboard?,
) {
    data class Leaderboard(val page: Page)

    data class Page(val edges: List<Edge>, val pageInfo: PageInfo?)

    data class PageInfo(val totalCount: Int?)

    data class Edge(val entry: Entry, val rank: Int)

    data class Entry(val id: String, val user: User, val output: Double)

    data class User(val id: String, val name: String, val gender: Gender?, val picture: Picture?)

    data class Picture(val url: String)
}
