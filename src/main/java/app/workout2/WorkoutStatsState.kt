/*
 * Holds a player's workout total, win flag and per-round stats, plus the total as rounded text.
 */
package app.workout2

import kotlin.math.roundToInt

class WorkoutStatsState(
   val totalOutput: Double,
   val isWinner: Boolean,
   val rounds: List<RoundStats>,
) {
   /**
    * Computed once at construction. roundToInt sends halves upward, so 152.5 gives "153" and 152.4
    * gives "152".
    */
   val totalOutputText = totalOutput.roundToInt().toString()

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WorkoutStatsState) return false

      // compareTo treats NaN as equal to itself and -0.0 as below 0.0, which matches
      // Double.hashCode.
      if (totalOutput.compareTo(other.totalOutput) != 0) return false
      if (isWinner != other.isWinner) return false
      if (rounds != other.rounds) return false

      return true
   }

   override fun hashCode(): Int {
      // Hashes the same three fields that equals compares, and leaves out the derived text.
      var result = totalOutput.hashCode()
      result = 31 * result + isWinner.hashCode()
      result = 31 * result + rounds.hashCode()
      return result
   }

   override fun toString(): String {
      return "WorkoutStatsState(totalOutput=$totalOutput, isWinner=$isWinner, rounds=$rounds)"
   }
}
