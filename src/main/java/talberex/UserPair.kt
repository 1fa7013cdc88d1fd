package talberex

/**
 * Written new (TalbeRexViewModel's calls): the user and the opponent of a vs session; the second id is the opponent's
 * session (a bot's session, the personal record's, the leaderboard entry's), -1 where there is none.
 */
data class UserPair(val userId: Int, val opponentId: Int) {
    /** The opponent's session, as the live workout reads it. */
    val sessionId get() = opponentId
}
