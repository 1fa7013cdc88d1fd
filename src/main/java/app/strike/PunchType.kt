package app.strike

/**
 * The punches a tracker tells apart; their ordinals give the strike codes 1 to 5
 * (ArgumentHolder.getPunchType).
 */
enum class PunchType {
    JAB, CROSS, HOOK, UPPERCUT, UNKNOWN;

    companion object {
        /** The punches a tracker reports, without UNKNOWN. */
        val all = listOf(JAB, CROSS, HOOK, UPPERCUT)
    }
}
