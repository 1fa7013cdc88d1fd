package talberex

/**
 * Opponent choice for a workout; SOLO and GUEST are always offered, SELF and LEADERBOARD only when
 * data exists.
 */
enum class SetupMode {
    AVERAGE,
    LEADERBOARD,
    SELF,
    SOLO,
    CHALLENGER,
    GUEST,
    PARTNER,
    BOT
}

/** The opponent selection's result (json/OpponentSelection.kt) names the mode so. */
typealias VsMode = SetupMode
