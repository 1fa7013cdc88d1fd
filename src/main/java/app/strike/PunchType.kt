/*
 * Punches a tracker tells apart, each keyed by a one-letter template code, plus an UNKNOWN
 * fallback that the reported list excludes.
 */
package app.strike

/**
 * The punches a tracker tells apart; their ordinals give the strike codes 1 to 5
 * (ArgumentHolder.getPunchType). code is the letter the combo templates key a punch by.
 */
enum class PunchType(val code: Char) {
    JAB('J'), CROSS('C'), HOOK('H'), UPPERCUT('U'), UNKNOWN('-');

    companion object {
        /** The punches a tracker reports, without UNKNOWN. */
        val all = listOf(JAB, CROSS, HOOK, UPPERCUT)
    }
}
