package api.enums

/**
 * GraphQL enum TutorialOrderByInput; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class TutorialOrderByInput(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<TutorialOrderByInput> = emptyList()

    fun safeValueOf(rawValue: String): TutorialOrderByInput = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
