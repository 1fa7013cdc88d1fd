/*
 * Totals over child periods that return null rather than zero when nothing applies: strike limits
 * of 10, null and 5 give 15, and no limits at all give null; excluded periods with targets 20 and
 * null give 20.0.
 */
package util

import workout.periods.ChildPeriod

object PeriodTotals {
    /** The strike limits of [periods] added up; null when none of them has one. */
    fun strikeLimitOf(periods: List<ChildPeriod>): Int? =
        periods.mapNotNull { it.strikeLimit }.takeIf { it.isNotEmpty() }?.sum()

    /** The time of the excluded periods (the rests) added up; null when there are none. */
    fun restDurationOf(periods: List<ChildPeriod>): Double? =
        periods.filter { it.isExcluded }.takeIf { it.isNotEmpty() }?.sumOf { it.targetDuration ?: 0.0 }
}
