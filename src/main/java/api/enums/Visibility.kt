package api.enums

/**
 * GraphQL enum Visibility; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Visibility(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Visibility> = emptyList()

    fun safeValueOf(rawValue: String): Visibility = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
