/*
 * Computes one calendar statistic, chosen by switchField, each time it is invoked, reading
 * sessions, month and monthSessions from the CalendarModel. Cases 0 and 1 use every session, while
 * cases 2 to 5 and the default use only monthSessions. The result is typed Any?, and its real type
 * depends on which switchField was passed.
 */
package app.workout2

import app.stats.averagePunchSpeed
import com.cynenix.base.model.SessionLite
import java.time.LocalDate

public class WorkoutStatsLambda(
    private val state: CalendarModel,
    private val switchField: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        return when (switchField) {
            // sessions that fall into the selected month
            0 -> {
                val sessions = state.sessions
                val month = state.month
                sessions.filter {
                    val date: LocalDate? = it.date.toLocalDate()
                    date != null && date.year == month.year && date.month == month.month
                }
            }
            // sessions grouped by calendar day
            1 -> state.sessions.groupBy { it.date.toLocalDate() }
            2 -> state.monthSessions.sumOf { it.output }
            3 -> averagePunchSpeed(state.monthSessions)
            4 -> state.monthSessions.sumOf { it.rounds }
            // number of distinct days with a session
            5 -> state.monthSessions.groupBy { it.date.dayOfMonth }.size
            else -> {
                // Any switchField other than 0 to 5 lands here; the result is that session's date
                // as a LocalDate, or null if no session or date comes back.
                val session: SessionLite? = bx.p_2.I0(state.monthSessions)
                session?.date?.toLocalDate()
            }
        }
    }
}
