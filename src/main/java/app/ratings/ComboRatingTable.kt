/*
 * Looks up strike ratings in three steps: by impact mode, then by the strike's letter, then by the
 * step's move code. It does this by reading the combo templates' stance map as that nested map
 * type.
 */
package app.ratings

import app.combo.data.ComboTemplates
import app.rating.StrikeRating
import app.strike.ImpactMode

/**
 * The rating of a strike against a combo's step: by the position that threw it (lead or rear hand
 * or foot), the strike's letter and the step's move code; what the table lacks is a miss. The table
 * is the first commit's app.combo.data.ComboTemplates.comboByStance.
 */
object ComboRatingTable {
    /**
     * The cast is unchecked, so the entries are not inspected here. A value of another type fails
     * only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    val table: Map<ImpactMode, Map<Char, Map<String?, StrikeRating>>>
        get() = ComboTemplates.comboByStance as Map<ImpactMode, Map<Char, Map<String?, StrikeRating>>>
}
