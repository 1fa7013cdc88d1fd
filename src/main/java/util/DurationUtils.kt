/*
 * An empty list totals 0.0; targets of 30, null and 45 give 75.0.
 */
package util

import workout.periods.ActivePeriod

object DurationUtils {
    /** The target durations of [periods] added up (a period without one counts 0). */
    fun totalOf(periods: List<ActivePeriod>): Double = periods.sumOf { it.targetDuration ?: 0.0 }
}
