/*
 * Holds a user's lifetime totals for calories, punches, kicks, rounds, workouts and output, plus
 * the highest values and the current and longest streaks.
 */
package app.graphql

data class LifetimeStats(
  val calories: Int,
  val punches: Int,
  val rounds: Int,
  val workouts: Int,
  val avgWorkoutsPerActiveWeek: Double,
  val highestOutput: Double,
  val currentStreak: CurrentStreak,
  val longestStreak: LongestStreak,
  val output: Double,
  val duration: Int,
  val highestStrikes: Int,
  val longestStackDuration: Int,
  val strikes: Int,
  val kicks: Int,
  val punchOutput: Double,
  val kickOutput: Double,
)
