package api.enums

/**
 * GraphQL enum AppMediator; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class AppMediator(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<AppMediator> = emptyList()

    fun safeValueOf(rawValue: String): AppMediator = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
