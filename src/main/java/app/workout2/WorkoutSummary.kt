package app.workout2

import java.time.LocalDate

/**
 * Display fields shared by workout summaries.
 */
interface WorkoutSummary {
   fun getCalories(): Int

   fun getDescription(): String

   val duration: Int

   fun getSubtitle(): String

   val title: String

   val isCompleted: Boolean

   fun getDate(): LocalDate?
}
