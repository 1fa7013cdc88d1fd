/*
 * safeValueOf matches case-sensitively against Boxing and Kickboxing only, e.g. "Kickboxing" gives
 * Kickboxing, while "kickboxing" or "Karate" gives UNKNOWN__.
 */
package api.enums

/**
 * GraphQL enum BoxingCategory, a course's programType; a raw value the app does not know reads as
 * UNKNOWN__.
 */
enum class BoxingCategory(val rawValue: String) {
  Boxing("Boxing"),
  Kickboxing("Kickboxing"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues: List<BoxingCategory> = listOf(Boxing, Kickboxing)

    fun safeValueOf(rawValue: String): BoxingCategory = knownValues.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
