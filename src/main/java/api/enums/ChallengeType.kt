/*
 * Decodes the challenge type string by exact, case-sensitive match against knownValues, so both
 * "Solo" and "UNKNOWN__" reach UNKNOWN__ through the fallback.
 */
package api.enums

/**
 * GraphQL enum ChallengeType; a raw value the app does not know reads as UNKNOWN__.
 */
enum class ChallengeType(val rawValue: String) {
  solo("solo"),
  community("community"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ChallengeType> = listOf(solo, community)

    fun safeValueOf(rawValue: String): ChallengeType = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
