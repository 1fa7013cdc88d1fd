/*
 * safeValueOf scans knownValues for an exact, case-sensitive match, e.g. "identifier_ASC" gives
 * identifier_ASC and "identifier_asc" gives UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum AchievementOrderByInput; a raw value the app does not know reads as UNKNOWN__.
 */
enum class AchievementOrderByInput(val rawValue: String) {
  identifier_ASC("identifier_ASC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<AchievementOrderByInput> = listOf(identifier_ASC)

    fun safeValueOf(rawValue: String): AchievementOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
