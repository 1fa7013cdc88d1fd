package api.enums

/**
 * GraphQL enum Difficulty; the app names none of its values, so every raw value reads as UNKNOWN__.
 */
enum class Difficulty(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<Difficulty> = emptyList()

    fun safeValueOf(rawValue: String): Difficulty = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
