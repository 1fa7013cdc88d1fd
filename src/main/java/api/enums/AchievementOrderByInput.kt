package api.enums

/**
 * GraphQL enum AchievementOrderByInput; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class AchievementOrderByInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<AchievementOrderByInput> = emptyList()

    fun safeValueOf(rawValue: String): AchievementOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
