/*
 * Kicks a tracker tells apart, each with its one-letter template code; UNKNOWN carries '-'.
 */
package app.strike

/**
 * The kicks a tracker tells apart; their ordinals give the strike codes 6 to 8
 * (ArgumentHolder.getPunchType). code is the letter the combo templates key a kick by (P for the push
 * kick).
 */
enum class KickType(val code: Char) {
    Front('P'), Round('R'), Side('S'), UNKNOWN('-')
}
