package app.strike

/**
 * The kicks a tracker tells apart; their ordinals give the strike codes 6 to 8
 * (ArgumentHolder.getPunchType).
 */
enum class KickType {
    Front, Round, Side, UNKNOWN
}
