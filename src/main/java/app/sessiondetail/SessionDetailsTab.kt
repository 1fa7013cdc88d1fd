package app.sessiondetail

/**
 * The session details screen's tabs, in the order sessionDetailsContent keys them by ordinal:
 * output, strikes breakdown, stats overview, rating.
 */
enum class SessionDetailsTab {
    OUTPUT, STRIKES, STATS, RATING
}
