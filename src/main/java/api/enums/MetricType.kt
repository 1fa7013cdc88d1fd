/*
 * Decodes a challenge rule's metric string; knownValues is derived from entries, so every constant
 * declared above UNKNOWN__ is matched without a separate list.
 */
package api.enums

/**
 * GraphQL enum MetricType of a challenge rule, in the declaration order that ChallengeMapper matches by
 * ordinal; a raw value the app does not know reads as UNKNOWN__.
 */
enum class MetricType(val rawValue: String) {
  duration("duration"),
  output("output"),
  punches("punches"),
  rounds("rounds"),
  workouts("workouts"),
  calories("calories"),
  activeDays("activeDays"),
  vsPartner("vsPartner"),
  vsSelf("vsSelf"),
  vsLeaderboard("vsLeaderboard"),
  vsBotEasy("vsBotEasy"),
  vsBotMedium("vsBotMedium"),
  vsBotHard("vsBotHard"),
  vsBotBeast("vsBotBeast"),
  endWithAbs("endWithAbs"),
  boxingWorkouts("boxingWorkouts"),
  kickboxingWorkouts("kickboxingWorkouts"),
  strengthWorkouts("strengthWorkouts"),
  conditioningWorkouts("conditioningWorkouts"),
  coreWorkouts("coreWorkouts"),
  stretchingWorkouts("stretchingWorkouts"),
  strikes("strikes"),
  kicks("kicks"),
  allModalities("allModalities"),
  wins("wins"),
  stack("stack"),
  vsBotAny("vsBotAny"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Filtering entries keeps the declaration order and drops only UNKNOWN__. Inserting a constant
     * in the middle shifts the ordinal of every constant after it: a new constant placed before
     * output moves output from 1 to 2.
     */
    val knownValues: List<MetricType> = entries.filter { it != UNKNOWN__ }

    fun safeValueOf(rawValue: String): MetricType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
