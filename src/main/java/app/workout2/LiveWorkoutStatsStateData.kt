/*
 * Holds one round number with live stats for a left player and an optional right player, giving
 * value equality over all three fields.
 */
package app.workout2

class LiveWorkoutStatsStateData(
   val round: Int,
   val leftPlayer: WorkoutStatsPlayerState,
   val rightPlayer: WorkoutStatsPlayerState?,
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LiveWorkoutStatsStateData) return false

      if (round != other.round) return false
      if (leftPlayer != other.leftPlayer) return false
      // A null rightPlayer equals only another null, as in single-player state.
      if (rightPlayer != other.rightPlayer) return false

      return true
   }

   /**
    * Starts from round and folds in each player with factor 31, using 0 for a missing right
    * player, which keeps the hash consistent with equals.
    */
   override fun hashCode(): Int {
      var result = round
      result = 31 * result + leftPlayer.hashCode()
      result = 31 * result + (rightPlayer?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "LiveWorkoutStatsStateData(round=$round, leftPlayer=$leftPlayer, rightPlayer=$rightPlayer)"
   }
}
