package app.ratings

import app.rating.StrikeRating
import app.strike.ImpactMode

/**
 * The rating of a strike against a combo's step: by the hand that threw it, the punch's letter
 * (jab J, cross C, hook H, uppercut U) and the step's move code (1 jab, 2 cross, 3 lead hook, 4 rear
 * hook, 5 lead uppercut, 6 rear uppercut). The punch that the step names, from its hand, is
 * PERFECT; another punch of that hand is GOOD; what the table lacks is a miss.
 */
object ComboRatingTable {
    private val lead = mapOf('J' to "1", 'H' to "3", 'U' to "5")
    private val rear = mapOf('C' to "2", 'H' to "4", 'U' to "6")

    private fun ratings(moves: Map<Char, String>): Map<Char, Map<String?, StrikeRating>> =
        moves.mapValues { (letter, code) ->
            moves.values.associateWith { if (it == code) StrikeRating.PERFECT else StrikeRating.GOOD } +
                mapOf<String?, StrikeRating>(code to StrikeRating.PERFECT)
        }

    val table: Map<ImpactMode, Map<Char, Map<String?, StrikeRating>>> = mapOf(
        ImpactMode.LEFT_HAND to ratings(lead),
        ImpactMode.LEAD_HAND to ratings(lead),
        ImpactMode.RIGHT_HAND to ratings(rear),
        ImpactMode.REAR_HAND to ratings(rear),
    )
}
