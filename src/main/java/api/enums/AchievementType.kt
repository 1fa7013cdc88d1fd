/*
 * Lists the achievement kinds a GraphQL response can carry, each with its exact raw string.
 */
package api.enums

/**
 * GraphQL enum AchievementType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class AchievementType(val rawValue: String) {
  PUNCH("PUNCH"),
  WORKOUT("WORKOUT"),
  WEEKSTREAK("WEEKSTREAK"),
  DAYSTREAK("DAYSTREAK"),
  ANNIVERSARY("ANNIVERSARY"),
  BALANCED("BALANCED"),
  PHOENIX("PHOENIX"),
  BIRTHDAY("BIRTHDAY"),
  OUTPUT("OUTPUT"),
  ACTIVEDAYSINWEEK("ACTIVEDAYSINWEEK"),
  WINS("WINS"),
  TRAINERS("TRAINERS"),
  ALLMODALITIES("ALLMODALITIES"),
  INDIVIDUALMODALITY("INDIVIDUALMODALITY"),
  BEATYOURSCORE("BEATYOURSCORE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list, but safeValueOf("UNKNOWN__") still gives UNKNOWN__
     * through the fallback. A new constant must also be added here, or it reads as UNKNOWN__.
     */
    val knownValues: List<AchievementType> = listOf(PUNCH, WORKOUT, WEEKSTREAK, DAYSTREAK, ANNIVERSARY, BALANCED, PHOENIX, BIRTHDAY, OUTPUT, ACTIVEDAYSINWEEK, WINS, TRAINERS, ALLMODALITIES, INDIVIDUALMODALITY, BEATYOURSCORE)

    /**
     * Scans the 15 known entries case-sensitively, e.g. "WINS" gives WINS and "wins" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AchievementType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
