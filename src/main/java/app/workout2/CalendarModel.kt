/*
 * Holds a calendar window (startDay, date, endDay and a count of reserved days) with its sessions,
 * and derives display values lazily from them. The three label properties are Lazy objects that
 * callers read through .value. Each label moves date by countOfReservedDays, or leaves it as is,
 * and prints the day of month without zero padding. Equality, hash and text form use only the five
 * constructor values, so cached values never affect comparisons.
 */
package app.workout2

import com.cynenix.base.model.SessionLite as WorkoutSession
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CalendarModel(
   val startDay: LocalDate,
   val date: LocalDate,
   val endDay: LocalDate,
   val countOfReservedDays: Int,
   val sessions: List<WorkoutSession>,
) {
   /**
    * The day is date moved back countOfReservedDays. For example, a date on the 12th with 3
    * reserved days gives the 9th and the label "9".
    */
   val startDayLabel = lazy {
      // The 1..9 branch skips the "dd" pattern, which would give "09". Days from 10 upward print
      // the same either way.
      when (date.minusDays(countOfReservedDays.toLong()).dayOfMonth) {
         in 1..9 -> date.minusDays(countOfReservedDays.toLong()).dayOfMonth.toString()

         else -> date.minusDays(countOfReservedDays.toLong()).format(
            DateTimeFormatter.ofPattern("dd")
         )
      }
   }

   /**
    * Same formatting rule as startDayLabel, applied to date itself, so the 5th gives "5" and the
    * 21st gives "21".
    */
   val dateLabel = lazy {
      when (date.dayOfMonth) {
         in 1..9 ->
            date.dayOfMonth.toString()

         else ->
            date.format(DateTimeFormatter.ofPattern("dd"))
      }
   }

   private val startDayOfWeek by lazy { startDay.dayOfWeek }

   private val dayOfWeek by lazy { date.dayOfWeek }

   private val endDayOfWeek by lazy { endDay.dayOfWeek }

   /**
    * Moves forward and can cross a month end. For example, the 30th of a 30-day month plus 2 gives
    * the 2nd, shown as "2".
    */
   val endDayLabel = lazy {
      when (date.plusDays(countOfReservedDays.toLong()).dayOfMonth) {
         in 1..9 -> date.plusDays(countOfReservedDays.toLong()).dayOfMonth.toString()

         else ->
            date.plusDays(countOfReservedDays.toLong()).format(DateTimeFormatter.ofPattern("dd"))
      }
   }

   /**
    * The day of the latest session shown, null without sessions: the day that the activity's month
    * selects (ActivityViewModel.loadMonth, ActivityActionWrapper kinds 3 and 4 read it).
    */
   val sessionsSummary = lazy {
      // An empty list makes maxOfOrNull return null, and ?. then skips the conversion.
      sessions.maxOfOrNull { it.startedAt }?.toLocalDate()
   }

   /** The month that date falls in (ActivityViewModel.loadMonth builds the model on its first day). */
   val month: YearMonth get() = YearMonth.from(date)

   /** The sessions within month (WorkoutStatsLambda's kind 0), which its month figures (kinds 2 to 6) read. */
   @Suppress("UNCHECKED_CAST")
   val monthSessions: List<WorkoutSession> by lazy { WorkoutStatsLambda(this, 0)() as List<WorkoutSession> }

   /**
    * Compares only constructor values, so lazy caches in either model play no part.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CalendarModel) return false

      if (startDay != other.startDay) return false
      if (date != other.date) return false
      if (endDay != other.endDay) return false
      if (countOfReservedDays != other.countOfReservedDays) return false
      if (sessions != other.sessions) return false

      return true
   }

   /**
    * Folds the same five fields that equals checks, multiplying by 31 at each step, so equal
    * models hash alike.
    */
   override fun hashCode(): Int {
      var result = startDay.hashCode()
      result = 31 * result + date.hashCode()
      result = 31 * result + endDay.hashCode()
      result = 31 * result + countOfReservedDays
      result = 31 * result + sessions.hashCode()
      return result
   }

   override fun toString(): String {
      return "CalendarModel(startDay=$startDay, date=$date, endDay=$endDay, countOfReservedDays=$countOfReservedDays, sessions=$sessions)"
   }
}
