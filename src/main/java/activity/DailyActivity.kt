/*
 * Summarizes one day's sessions as minute totals, an average, a completed count and a weekday
 * label, each computed lazily on first read.
 */
package activity

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class DailyActivity(
    val date: LocalDate,
    val sessions: List<SessionLite>,
) {
    val totalMinutes = lazy {
        sessions.sumOf { it.totalDurationSeconds ?: 0L }.toInt() / 60
    }
    val averageMinutes = lazy {
        // Sessions with no duration or a zero duration are left out of the average.
        val counted = sessions.filter { (it.totalDurationSeconds ?: 0L) > 0L }
        if (counted.isEmpty()) 0
        else (counted.sumOf { it.totalDurationSeconds ?: 0L }.toInt() / counted.size) / 60
    }
    val completedSessions = lazy { sessions.count { it.isCompleteOrSegmented } }
    val dayLabel = lazy { date.format(DateTimeFormatter.ofPattern("E")) }
}
