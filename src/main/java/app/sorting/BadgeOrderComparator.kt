/*
 * Sorts badges for the profile by capped category, then by earned state.
 */
package app.sorting

import app.model.badge.Badge

/**
 * Orders the profile's badges by their category's place among the first [categoryCount] categories
 * (any later category goes last), then earned before unearned.
 */
class BadgeOrderComparator(private val categoryCount: Int) : Comparator<Badge> {
    /**
     * With categoryCount 3, ordinals 3 and 7 both map to 3 and tie, so only the earned key orders
     * them; false sorts first, so earned badges come first.
     */
    override fun compare(a: Badge, b: Badge): Int =
        compareValuesBy(a, b, { minOf(it.type.ordinal, categoryCount) }, { !it.isEarned })
}
