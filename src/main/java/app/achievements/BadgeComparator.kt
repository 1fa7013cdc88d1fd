/*
 * Compares badges by value with compareValues, so equal values give 0 and a stable sort keeps
 * those badges in their input order.
 */
package app.achievements

import app.workout2.AchievementBadge

/** Orders the badges of one category by the value that earns them, lowest first (no value first). */
class BadgeComparator : Comparator<AchievementBadge> {
    override fun compare(a: AchievementBadge, b: AchievementBadge): Int = compareValues(a.value, b.value)
}
