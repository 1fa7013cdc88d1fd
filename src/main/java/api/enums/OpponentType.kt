/*
 * Decodes the opponent type string; safeValueOf tries self, fcAverage and leaderboard in that
 * order and returns UNKNOWN__ when no rawValue equals the input exactly.
 */
package api.enums

/**
 * GraphQL enum OpponentType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class OpponentType(val rawValue: String) {
  self("self"),
  fcAverage("fcAverage"),
  leaderboard("leaderboard"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<OpponentType> = listOf(self, fcAverage, leaderboard)

    fun safeValueOf(rawValue: String): OpponentType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
