/*
 * Checks the daily and weekly activity summaries and a calendar month's labels, with worked
 * numbers for the sums, averages and ranges, and for the zero and empty cases.
 */
package activity

import android.app.Application
import app.workout2.CalendarModel
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitySummaryTest {
    @Test
    fun sessionsSumIntoDaysAndDaysIntoAWeek() {
        // Three sessions: two of 90 seconds, one completed and one not, plus a completed session
        // with no duration.
        val monday = DailyActivity(
            LocalDate.of(2024, 3, 4),
            listOf(SessionLite(90, true), SessionLite(90, false), SessionLite(null, true)),
        )
        // Seconds are summed before dividing: 90 s + 90 s is 3 minutes.
        assertEquals(3, monday.totalMinutes.value)
        // The session without a duration is not counted in the average.
        assertEquals(1, monday.averageMinutes.value)
        // The completed count follows the completed flag, so it includes the session that has no
        // duration.
        assertEquals(2, monday.completedSessions.value)
        // The day label is the weekday abbreviation of the date.
        assertEquals("Mon", monday.dayLabel.value)

        val tuesday = DailyActivity(LocalDate.of(2024, 3, 5), emptyList())
        val sunday = DailyActivity(LocalDate.of(2024, 3, 10), listOf(SessionLite(900, true)))
        // The days need not be consecutive; the week takes whatever days it is given.
        val week = WeeklyActivity(listOf(monday, tuesday, sunday))
        // The week total of 18 is 3 from Monday, plus 0 from Tuesday, plus 15 from Sunday's 900
        // seconds.
        assertEquals(18, week.totalMinutes.value)
        // The longest day is Sunday with 15 minutes.
        assertEquals(15, week.longestDayMinutes.value)
        // Only the two active days are averaged.
        assertEquals(9, week.averageMinutes.value)
        // Tuesday has no sessions, so it is not an active day.
        assertEquals(2, week.activeDays.value)
        // The range spans Monday to Sunday, shown as a month abbreviation and a two-digit day.
        assertEquals("Mar 04 - Mar 10", week.dateRangeLabel.value)
    }

    @Test
    fun emptyDayAndWeekGiveZerosAndNoLabel() {
        // A single zero-length session averages to 0.
        val empty = DailyActivity(LocalDate.of(2024, 3, 5), listOf(SessionLite(0, false)))
        assertEquals(0, empty.averageMinutes.value)
        // With no days every figure is 0 and the range label is empty.
        val week = WeeklyActivity(emptyList())
        assertEquals(0, week.longestDayMinutes.value)
        assertEquals(0, week.averageMinutes.value)
        assertEquals("", week.dateRangeLabel.value)
    }

    @Test
    fun calendarLabelsCountReservedDaysFromTheDate() {
        // The reserved-day count of 3 is applied around the second date: three days back crosses
        // the month end and gives 28, three days forward gives 5, and the date itself gives 2.
        val month = CalendarModel(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 3, 2), LocalDate.of(2024, 4, 1), 3, emptyList())
        assertEquals("28", month.startDayLabel.value)
        assertEquals("2", month.dateLabel.value)
        assertEquals("5", month.endDayLabel.value)
        // No session, so no day to select.
        assertEquals(null, month.sessionsSummary.value)
    }
}
