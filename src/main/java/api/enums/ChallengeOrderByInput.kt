package api.enums

/**
 * GraphQL enum ChallengeOrderByInput; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class ChallengeOrderByInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<ChallengeOrderByInput> = emptyList()

    fun safeValueOf(rawValue: String): ChallengeOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
