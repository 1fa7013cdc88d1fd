/*
 * Rolls day summaries into week figures: a date span label, total and longest-day minutes, and an
 * active-day average and count.
 */
package activity

import java.time.format.DateTimeFormatter

data class WeeklyActivity(val dailyActivities: List<DailyActivity>) {
    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd")
    }

    val dateRangeLabel = lazy {
        val first = dailyActivities.firstOrNull()?.date
        val last = dailyActivities.lastOrNull()?.date
        // Uses the first and last entries in list order, and an empty list gives an empty label.
        if (first == null || last == null) "" else "${first.format(dateFormatter)} - ${last.format(dateFormatter)}"
    }
    val totalMinutes = lazy { dailyActivities.sumOf { it.totalMinutes.value } }
    val longestDayMinutes = lazy { dailyActivities.maxOfOrNull { it.totalMinutes.value } ?: 0 }
    val averageMinutes = lazy {
        val active = dailyActivities.filter { it.totalMinutes.value > 0 }
        // Days with zero minutes are skipped, so days of 30, 0 and 60 minutes average to 45.
        if (active.isEmpty()) 0 else active.sumOf { it.totalMinutes.value } / active.size
    }
    val activeDays = lazy { dailyActivities.count { it.totalMinutes.value > 0 } }
}
