/*
 * Immutable record of one opponent session with strike, punch and kick counts and outputs, rounds,
 * duration and optional opponent details.
 */
package app.graphql

import app.workout2.BotDifficulty
import api.enums.OpponentType

/**
 * startedAt and drillData are typed Any, so the generated equals compares them through their own
 * equals. totalCalories, opponentProfile and botDifficulty may be null, but every count, output
 * and duration is required.
 */
data class OpponentSession2(
  public val id: String,
  public val startedAt: Any,
  public val drillData: Any?,
  public val strikeCount: Int,
  public val punchCount: Int,
  public val kickCount: Int,
  public val strikeOutput: Double,
  public val punchOutput: Double,
  public val kickOutput: Double,
  public val averageSpeed: Double,
  public val completedRounds: Int,
  public val totalCalories: Int?,
  public val duration: Int,
  public val opponentProfile: OpponentProfile?,
  public val opponentType: OpponentType,
  public val botDifficulty: BotDifficulty?,
) {
  // Printed under the selection's name rather than the class name.
  override fun toString(): String =
      "OpponentSession(id=$id, startedAt=$startedAt, drillData=$drillData, strikeCount=$strikeCount, punchCount=$punchCount, kickCount=$kickCount, strikeOutput=$strikeOutput, punchOutput=$punchOutput, kickOutput=$kickOutput, averageSpeed=$averageSpeed, completedRounds=$completedRounds, totalCalories=$totalCalories, duration=$duration, opponentProfile=$opponentProfile, opponentType=$opponentType, botDifficulty=$botDifficulty)"
}
