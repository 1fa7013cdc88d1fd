/*
 * Groups one player's profile, current round, workout totals and optional final stats into one
 * value.
 */
package app.workout2

data class WorkoutStatsPlayerState(
   val profile: WorkoutStatsProfileState,
   val roundStats: RoundStats,
   val workoutStats: WorkoutStatsState,
   val finalStats: FinalStats?,
)
